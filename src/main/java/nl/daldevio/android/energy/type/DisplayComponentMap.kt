/*
 * Declares an empty marker interface shared by display component maps.
 */
package nl.daldevio.android.energy.type

interface DisplayComponentMap

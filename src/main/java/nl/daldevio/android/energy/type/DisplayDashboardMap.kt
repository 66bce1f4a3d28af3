/*
 * Declares an empty marker interface shared by display dashboard maps.
 */
package nl.daldevio.android.energy.type

interface DisplayDashboardMap

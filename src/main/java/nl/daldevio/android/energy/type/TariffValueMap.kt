/*
 * Marker interface for built field maps of TariffValue types.
 */
package nl.daldevio.android.energy.type

interface TariffValueMap

/*
 * Marker interface for maps of TariffValueNumber objects; it adds no members.
 */
package nl.daldevio.android.energy.type

interface TariffValueNumberMap : TariffValueMap

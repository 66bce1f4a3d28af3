/*
 * Sealed marker interface, so only types in this module and package, such as TariffRateFixedMap,
 * can implement it.
 */
package nl.daldevio.android.energy.type

sealed interface TariffRateMap

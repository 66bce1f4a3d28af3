/*
 * One spinner entry. By default it is available and does not need Energy Plus.
 */
package nl.daldevio.android.energy.home

data class SpinnerItem(val text: String, val requiresEnergyPlus: Boolean = false, val available: Boolean = true)

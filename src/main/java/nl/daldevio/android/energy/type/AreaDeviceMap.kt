package nl.daldevio.android.energy.type

/**
 * A device that can be added to an area.
 */
sealed interface AreaDeviceMap

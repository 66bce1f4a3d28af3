@file:JvmName("DeviceUpdateViewModelKt")

package nl.daldevio.android.energy.setup.device.fragment

import kotlin.math.pow

/**
 * Raises this value to the given power.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline infix fun Long.pow(power: Int): Double {
    // Example: 2L pow 10 gives 1024.0, and 2L pow -1 gives 0.5.
    return toDouble().pow(power.toDouble())
}

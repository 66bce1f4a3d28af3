/*
 * An IOException with a fixed message, raised when the device network connection drops.
 */
package nl.daldevio.android.energy.setup.device

import java.io.IOException

class DeviceConnectionLostError : IOException("Lost connection to the device network")

package nl.daldevio.android.energy.util

import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.TelegramState
import nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket.EnergySocket
import nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket.EnergySocketErrorEnum
import nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle.P1Dongle
import nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter.WaterMeter
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WiFiDeviceBatteryLevel
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WiFiDevicePowerState

/**
 * Returns whether the device with the specified identifier has any errors to show to a user.
 */
fun hasWiFiDeviceErrors(identifier: String): Boolean {
    val device = WiFiDeviceDataSource.device(identifier)
    // An offline device never reports errors. An unknown identifier gives null, which matches no
    // branch and yields false.
    if (device != null && !device.isOnline) return false

    return when (val device = WiFiDeviceDataSource.device(identifier)) {
        is EnergySocket -> device.hasProtectionError

        is P1Dongle -> device.state.telegramState == TelegramState.Encrypted

        is WaterMeter -> when {
            // USB-powered meters report calibration problems; a null calibration state counts as
            // no error. Battery-powered meters report only a low battery.
            device.state.powerState == WiFiDevicePowerState.Usb -> device.state.calibrationState?.isNotOk ?: false
            device.state.powerState == WiFiDevicePowerState.Battery -> device.state.batteryLevel == WiFiDeviceBatteryLevel.Low
            else -> false
        }
        else -> false
    }
}

/**
 * Returns whether the Energy Socket has any errors to show to a user.
 */
val EnergySocket.hasProtectionError: Boolean
    get() {
        // A null error list counts as no protection error.
        return state.error?.containsProtectionError ?: false
    }

/**
 * Returns whether the list contains any protections errors.
 */
val List<EnergySocketErrorEnum>.containsProtectionError: Boolean
    get() {
        // Only fuse and thermal protection count; other error values are ignored.
        return contains(EnergySocketErrorEnum.FuseProtection) || contains(EnergySocketErrorEnum.ThermalProtection)
    }

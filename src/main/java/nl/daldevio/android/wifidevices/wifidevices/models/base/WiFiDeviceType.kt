/*
 * Lists the supported WiFi device kinds. Each kind carries a string resource for its display name,
 * the configuration network and password strings, and the identifier used in JSON. The JSON
 * identifier defaults to the lowercased constant name. withJsonName maps an incoming type string
 * back to a constant, ignoring case.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.base

import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.localization.LocalizableEnum
import nl.daldevio.android.wifidevices.R

enum class WiFiDeviceType (
        jsonName: String? = null,

        override val nameResource: Int,

        val configNetwork:  String,
        val configPassword: String = "SetupPass"

) : LocalizableEnum {
    P1Dongle        (nameResource = R.string.WD_device_p1dongle,            configNetwork = "P1meterSetup"),
    EnergyMeter     (nameResource = R.string.WD_device_energymeter,         configNetwork = "KwhmeterSetup"),
    EnergySocket    (nameResource = R.string.WD_device_energy_socket,       configNetwork = "EnergysocketSetup"),
    WaterMeter      (nameResource = R.string.WD_device_water_meter,         configNetwork = "WatermeterSetup"),
    Display         (nameResource = R.string.WD_device_display,             configNetwork = "DisplaySetup"),
    ThermohygroMeter(nameResource = R.string.WD_device_thermohygrometer,    configNetwork = "TemperatureSetup"),
    Battery         (nameResource = R.string.WD_device_battery,             configNetwork = "BatterySetup"),
    ;

    /**
     * No entry passes jsonName, so every value is name.lowercase(); for example ThermohygroMeter
     * becomes "thermohygrometer".
     */
    val jsonValue:      String  = jsonName ?: name.lowercase()

    /**
     * Resolved through the application context on every read rather than cached.
     */
    val localizedName : String
        get() = AppContext.appContext.getString(nameResource)

    companion object {
        fun withJsonName(name: String) : WiFiDeviceType? {

            // Returns null when nothing matches, so "P1DONGLE" finds P1Dongle but an unknown type
            // yields null.
            return entries.firstOrNull { it.jsonValue.equals(name, ignoreCase = true) }
        }
    }
}

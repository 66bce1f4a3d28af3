package nl.daldevio.android.wifidevices.wifidevices.models.base

/**
 * Whether SSL is Mandatory for an appliance or only Supported.
 */
enum class ApplianceSSL { Mandatory, Supported }

/**
 * Call form of [useSSL] with the type as argument.
 */
fun getUseSSL(type: WiFiDeviceType): ApplianceSSL = type.useSSL

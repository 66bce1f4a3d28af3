/*
 * Lists the supported inverter services, each with a fixed lowercase key. Its title, display,
 * message, color, id and service name are read from ConfigurationApi's entry for that service.
 */
package nl.daldevio.android.networking.api.config

enum class APIService {
    Solax,
    Huawei,
    Goodwe,
    Enphase,
    Global,
    Sma,
    Growatt,
    SolarEdge,
    ApSystems,
    Solis;

    val rawValue: String
        get() = when (this) {
            Enphase -> "enphase"
            Growatt -> "growatt"
            Solax -> "solax"
            Goodwe -> "goodwe"
            Huawei -> "huawei"
            Global -> "global"
            Sma -> "sma"
            SolarEdge -> "solaredge"
            ApSystems -> "apsystems"
            Solis -> "solis"
        }

    /**
     * Each accessor looks up the service entry afresh on every call. It returns null when no entry
     * exists, so callers must handle missing configuration.
     */
    fun title(): String? = ConfigurationApi.service(this)?.title

    fun display(): ServiceDisplay? = ConfigurationApi.service(this)?.display

    fun message(): String? = ConfigurationApi.service(this)?.message

    fun color(): ServiceColor? = ConfigurationApi.service(this)?.color

    fun id(): String? = ConfigurationApi.service(this)?.id

    fun service(): String? = ConfigurationApi.service(this)?.service
}

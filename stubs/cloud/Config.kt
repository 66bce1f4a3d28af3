// Stand-in for the configuration API (test class path only): config targets point every endpoint at this server.
package stubs.cloud

/** Switchable configuration, kept in the store under "config". */
class ConfigData {
    /** Remote feature flags the app reads; "lokaliseOTA" is left out (no translation server). */
    var features: MutableList<String> =
        mutableListOf("historicEvents", "areas", "allowKWHController", "thermohygro", "clearUsage", "appReports")
    var languages: MutableList<String> = mutableListOf("en", "nl")
    /** A non-empty message means maintenance. */
    var maintenance: String? = null
    var isInternal: Boolean = false
}

object ConfigRoutes : CloudPart {
    override fun install(cloud: Cloud) {
        fun config() = cloud.store.section("config") { ConfigData() }

        cloud.route("GET", "/configAPI/config", auth = false) {
            val data = config()
            json(
                mapOf(
                    "languages" to data.languages,
                    "features" to data.features,
                    "targets" to cloud.targets.map { (endpoint, url) ->
                        mapOf("target" to url, "endpoint" to endpoint, "environment" to "production", "type" to "dynamic")
                    },
                    "maintenance" to data.maintenance,
                    "services" to emptyList<Any>(),
                    "isInternal" to data.isInternal,
                )
            )
        }
        cloud.route("GET", "/configAPI/maintenance", auth = false) {
            json(mapOf("message" to config().maintenance))
        }
    }
}

package nl.daldevio.android.networking.api.config

/**
 * A singleton object that provides default configuration targets as a fallback.
 *
 * The [DefaultConfigurationApi] contains a list of default [ConfigurationTarget] objects
 * (for production and staging environments).
 */
object DefaultConfigurationApi {

    /**
     * A list of default [ConfigurationTarget] objects for various environments and endpoints.
     * This config targets default values used across the app.
     */
    private val defaultTargets by lazy {
        // Built once, on first use. Endpoint names must equal the matching APIEndpoint rawValue,
        // and each endpoint should appear at most once per environment.
        listOf(
            ConfigurationTarget("https://sayonara.api.vendor.example/me", "accountDeletion", "production", "fixed"),
            ConfigurationTarget("http://192.168.4.1", "adhoc", "production", "dynamic"),
            ConfigurationTarget("https://192.168.4.1", "adhocSSL", "production", "dynamic"),
            ConfigurationTarget("https://control.vendor-energy.example/direct", "applianceDirect", "production", "dynamic"),
            ConfigurationTarget("https://reports.api.vendor-energy.example/api/v1", "appReports", "production", "dynamic"),
            ConfigurationTarget("https://app-config.api.vendor-energy.example/api/v1", "configAPI", "production", "dynamic"),
            ConfigurationTarget("https://app-config.api.staging.vendor-energy.example/api/v1", "configAPI", "staging", "dynamic"),
            ConfigurationTarget("https://energy-export.api.vendor.example", "csvExport", "production", "dynamic"),
            ConfigurationTarget("https://device-boost.api.vendor-energy.example", "deviceBoost", "production", "dynamic"),
            ConfigurationTarget("https://api.vendor-online.example/v1", "easyOnline", "production", "dynamic"),
            ConfigurationTarget("https://update.vendor-energy.example", "firmwareUpdate", "production", "dynamic"),
            ConfigurationTarget("https://api.vendor-energy.example", "graphQL", "production", "fixed"),
            ConfigurationTarget("https://html-graph-renderer.vendor.example", "graphRenderer", "production", "fixed"),
            ConfigurationTarget("https://homes.api.vendor.example", "homesAPI", "production", "dynamic"),
            ConfigurationTarget("https://mailing.vendor.example", "mailManager", "production", "dynamic"),
            ConfigurationTarget("https://provisioning.vendor.example", "provisioning", "production", "dynamic"),
            ConfigurationTarget("https://home-purchases.api.vendor.example", "purchases", "production", "dynamic"),
            ConfigurationTarget("https://push.vendor.example", "pushAPI", "production", "dynamic"),
            ConfigurationTarget("https://redirect.vendor.example", "redirectAPI", "production", "dynamic"),
            ConfigurationTarget("https://device-state.api.vendor.example", "stateAPI", "production", "dynamic"),
            ConfigurationTarget("https://control.vendor-energy.example/super-direct", "superDirect", "production", "dynamic"),
            ConfigurationTarget("https://tsdb-reader.vendor.example", "tsdb", "production", "dynamic"),
            ConfigurationTarget("wss://energy-app-ws.vendor.example/ws", "webSocket", "production", "fixed")
        )
    }

    /**
     * Returns the default base URL for the requested [APIEndpoint], always ending with a slash.
     * 1. First try to find a [ConfigurationTarget] which matches the selected environment.
     * 2. Otherwise the first defined [ConfigurationTarget] for the endpoint is used.
     * 3. If the endpoint is not defined at all, an [IllegalStateException] is thrown.
     */
    fun url(endpoint: APIEndpoint): String {
        // associateBy keeps the last target for a repeated environment and keeps insertion order,
        // so configAPI maps to both its production and staging entry.
        val selectedEnvironment = defaultTargets.filter { it.endpoint == endpoint.rawValue }
            .associateBy { it.environment }
        // When the selected environment has no entry, the first listed entry is used, so asking
        // for graphQL under staging returns its production URL.
        val target = selectedEnvironment[ConfigurationApi.selectedEnvironment.rawValue]
            ?: selectedEnvironment.values.firstOrNull()
            ?: error("'$endpoint' is not defined in default configuration (DefaultConfigurationApi)")
        return target.target.let { target -> if (target.endsWith('/')) target else "$target/" }
    }
}

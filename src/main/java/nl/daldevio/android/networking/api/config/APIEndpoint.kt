/*
 * Lists the backend endpoints and builds each one's URL: getUrl asks ConfigurationApi for the
 * endpoint's base URL, uses DefaultConfigurationApi otherwise, then appends an optional version
 * number.
 */
package nl.daldevio.android.networking.api.config

import nl.daldevio.android.networking.util.str

enum class APIEndpoint {
    Adhoc,
    AdhocSSL,
    AppReports,
    Tsdb,
    StateAPI,
    GraphQL,
    RedirectAPI,
    CsvExport,
    GraphRenderer,
    PushAPI,
    FirmwareUpdate,
    WebSocket,
    MailManager,
    SuperDirect,
    ApplianceDirect,
    AccountDeletion,
    Purchases,
    ConfigAPI,
    HomesAPI,
    Provisioning,
    DeviceBoost,
    EasyOnline;

    /**
     * Each constant maps to a fixed lower camel case key. Because the when is exhaustive, a new
     * constant without a case here fails to compile.
     */
    val rawValue: String
        get() = when (this) {
            EasyOnline -> "easyOnline"
            FirmwareUpdate -> "firmwareUpdate"
            Tsdb -> "tsdb"
            StateAPI -> "stateAPI"
            GraphQL -> "graphQL"
            CsvExport -> "csvExport"
            GraphRenderer -> "graphRenderer"
            PushAPI -> "pushAPI"
            WebSocket -> "webSocket"
            MailManager -> "mailManager"
            SuperDirect -> "superDirect"
            AccountDeletion -> "accountDeletion"
            Purchases -> "purchases"
            ConfigAPI -> "configAPI"
            HomesAPI -> "homesAPI"
            AppReports -> "appReports"
            RedirectAPI -> "redirectAPI"
            ApplianceDirect -> "applianceDirect"
            Adhoc -> "adhoc"
            AdhocSSL -> "adhocSSL"
            DeviceBoost -> "deviceBoost"
            Provisioning -> "provisioning"
        }

    /**
     * The version is appended with no separator between it and the base URL. For example, version
     * 2 adds the str() text of 2 straight after the URL, and null adds nothing.
     */
    fun getUrl(version: Int? = null): String {
        // Fall back to the built-in defaults when the fetched configuration has no URL
        val fetchedUrl = ConfigurationApi.url(this) ?: DefaultConfigurationApi.url(this)
        return fetchedUrl + (version?.str() ?: "")
    }
}

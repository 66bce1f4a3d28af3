/*
 * Holds the app's remote configuration as process-wide mutable state and fetches it through a
 * Retrofit client aimed at the selected environment. The update method fills the features,
 * languages, maintenance message, internal-user flag, per-endpoint targets and service notices
 * from one config response. The url and service methods then read that state. The config client's
 * base URL comes from the ConfigAPI target of the selected environment, so targets returned by one
 * fetch can move later fetches to another server once a new client is built.
 */
package nl.daldevio.android.networking.api.config

import nl.daldevio.android.networking.client.HttpClient
import nl.daldevio.android.networking.client.RetrofitClient
import nl.daldevio.android.networking.interceptor.AcceptLanguageClient
import nl.daldevio.android.networking.interceptor.ServerErrorReportInterceptor
import nl.daldevio.android.networking.json.HttpObjectMapper
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.serverReports.ReportProcess
import okhttp3.HttpUrl.Companion.toHttpUrl

internal object ConfigurationApi {
    var isInternalUser: Boolean = false
    var maintenanceMessage: String? = null
    var features: MutableSet<String> = mutableSetOf()
    var languages: MutableList<String> = mutableListOf()
    var language: String = "en"

    private val environments: Environments
    /**
     * Keys are nullable because a service name that matches no APIService is stored under the null
     * key, where each later unmatched name overwrites it.
     */
    private val serviceList = mutableMapOf<APIService?, ConfigurationApiService>()
    /**
     * Chooses which target map url and getConfigurationClient read; it starts as Production and
     * nothing in this object changes it.
     */
    var selectedEnvironment: ConfigurationApiEnvironment
    private val clients = mutableMapOf<String, ConfigurationRequestApiInterface>()

    init {
        selectedEnvironment = ConfigurationApiEnvironment.Production
        environments = Environments()
    }

    /**
     * Falls back to the production target when the selected environment has none for the endpoint.
     * For example, Staging with no staging entry still returns the production URL. The result is
     * null only when neither map has the endpoint.
     */
    fun url(endpoint: APIEndpoint): String? {
        val environment = this.getTargets()[endpoint]

        if (environment?.target != null) {
            return environment.target
        }

        return environments.production[endpoint]?.target
    }

    private fun getTargets(): Map<APIEndpoint?, ConfigurationTarget> {
        when (selectedEnvironment) {
            ConfigurationApiEnvironment.Production -> {
                return environments.production
            }
            ConfigurationApiEnvironment.Staging -> {
                return environments.staging
            }
        }
    }

    fun service(serviceName: APIService): ConfigurationApiService? {
        return serviceList[serviceName]
    }

    /**
     * The language is stored before fetching because getConfigurationClient builds and keys its
     * client with it. A null uuid selects the logged-out call, which sends no mode.
     */
    suspend fun update(appVersion: String, platform: String, uuid: String? = null, mode: String? = null, language: String) {
        ConfigurationApi.language = language

        val result = if (uuid == null) {
            getConfigurationClient().fetchLogOutConfiguration(appVersion, platform)
        } else {
            getConfigurationClient().fetchLogInConfiguration(appVersion, platform, uuid, mode)
        }

        // A null list keeps the previous values, while an empty list clears them.
        result.features?.let {
            ConfigurationApi.features.clear()
            features.addAll(it)
        }

        result.languages?.let {
            ConfigurationApi.languages.clear()
            languages.addAll(it)
        }

        // Unlike the lists, these two are overwritten even when the response omits them, becoming
        // null and false.
        maintenanceMessage = result.maintenance

        isInternalUser = result.isInternal ?: false

        if (result.targets != null) {
            for (target in result.targets) {
                if (target.target.last() != '/') {
                    target.target += "/"
                }

                // Any environment other than "staging" goes to production, and an endpoint with no
                // APIEndpoint match is stored under the null key.
                if (target.environment == ConfigurationApiEnvironment.Staging.rawValue) {
                    environments.staging[APIEndpoint.entries.firstOrNull { it.rawValue == target.endpoint }] = target
                } else {
                    environments.production[APIEndpoint.entries.firstOrNull { it.rawValue == target.endpoint }] = target
                }
            }
        }

        result.services?.let {
            for (service in it) {
                // Missing or unknown display values become Never, and an unrecognised color
                // becomes Red.
                val displayValue = when (service.display) {
                    "appBootOnce" -> {
                        ServiceDisplay.AppBootOnce
                    }
                    "appBootAlways" -> {
                        ServiceDisplay.AppBootAlways
                    }
                    "never" -> {
                        ServiceDisplay.Never
                    }
                    else -> ServiceDisplay.Never
                }

                val newService = ConfigurationApiService(
                    display = displayValue,
                    service = service.service,
                    message = service.message,
                    color = ServiceColor.fromApiValue(service.color) ?: ServiceColor.Red,
                    title = service.title,
                    id = service.id,
                )

                // Services absent from this response stay in the map from earlier updates.
                serviceList[APIService.entries.firstOrNull { it.rawValue == service.service }] = newService
            }
        }
    }

    /**
     * An empty message is turned into null so callers only test for null; the value set by update
     * is overwritten.
     */
    suspend fun updateMaintenance(): String? {
        val result = getConfigurationClient().updateMaintenance()
        maintenanceMessage = result.message

        if (maintenanceMessage?.isEmpty() == true) {
            maintenanceMessage = null
        }

        return maintenanceMessage
    }

    private fun getDefaultConfigApiUrl(): String {
        // The system property "energy.configApi" points the first config call at another server (a local stand-in).
        return System.getProperty("energy.configApi") ?: DefaultConfigurationApi.url(APIEndpoint.ConfigAPI)
    }

    /**
     * With no ConfigAPI target and language "nl", the key is "app_default:nl" and the base URL
     * comes from getDefaultConfigApiUrl.
     */
    private fun getConfigurationClient(): ConfigurationRequestApiInterface {
        val target = getTargets()[APIEndpoint.ConfigAPI]
        // Clients are cached per environment string and language, so a later URL change for that
        // environment reuses the old client.
        val environment = (target?.environment ?: "app_default") + ":" + language

        return clients[environment] ?: run {

            val baseUrl = (target?.target ?: getDefaultConfigApiUrl()).toHttpUrl()
            // Starts from the unauthenticated client and adds an Accept-Language interceptor for
            // the current language.
            val client = HttpClient.unauthenticatedClient.newBuilder()
                .addInterceptor(AcceptLanguageClient(language))
                .build()
            val reportProcess = ReportProcess.RestRequest

            // The provider is keyed by interface name, base URL and language, which is a finer key
            // than the local map uses.
            val newClient: ConfigurationRequestApiInterface = AppContext.clientProvider.getClient(
                ConfigurationRequestApiInterface::class.java.simpleName + baseUrl + language
            ) {
                // Stack frame handed to the error report interceptor
                val element = Throwable().stackTrace[3]
                val reportingClient = client.newBuilder()
                    .addInterceptor(ServerErrorReportInterceptor(reportProcess, element))
                    .build()
                RetrofitClient.buildRetrofit(baseUrl, reportingClient, HttpObjectMapper)
                    .create(ConfigurationRequestApiInterface::class.java)
            }

            // Stored so later calls with the same environment and language skip the provider.
            clients[environment] = newClient

            newClient
        }
    }
}

/*
 * Supplies the app's GraphQL ApolloClient and decides which GraphQL environment applies.
 * energyClient asks the shared client provider for a client under clientIdentifier, and passes
 * createNewEnergyClient as the factory. That factory adds error-report and Accept-Language
 * interceptors and 30-second timeouts to the authenticated OkHttp client. When runningTests is
 * set, it builds on a map-backed test transport instead.
 */
package nl.daldevio.android.energy.io.apollo

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.apollographql.apollo3.network.http.ApolloClientAwarenessInterceptor
import com.apollographql.apollo3.testing.MapTestNetworkTransport

import java.util.concurrent.TimeUnit

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.AppLocale
import nl.daldevio.android.networking.client.HttpClient
import nl.daldevio.android.networking.interceptor.AcceptLanguageClient
import nl.daldevio.android.networking.interceptor.ServerErrorReportInterceptor
import nl.daldevio.android.networking.util.BaseUrl
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.serverReports.ReportProcess

object Apollo {
    private const val clientName: String = "Energy: Android"
    private const val clientVersion: String = "1.25.6 (121)"

    /**
     * This is read only inside createNewEnergyClient, so it affects only clients built after it is
     * set.
     */
    var runningTests: Boolean = false

    /**
     * The key includes the GraphQL base URL, so each URL is requested from the provider under its
     * own identifier.
     */
    val clientIdentifier: String = "GraphQLClient${BaseUrl.graphQl}"

    private fun getClientInstance(): ApolloClient {
        return AppContext.clientProvider.getClient(clientIdentifier) {
            createNewEnergyClient()
        }
    }

    fun energyClient(): ApolloClient = getClientInstance()

    private fun createNewEnergyClient(): ApolloClient {

        // Takes the frame six calls above this one on the current stack and hands it to the
        // error-report interceptor.
        val currentStackElement = Throwable().stackTrace[6]

        val okHttpClientBuilder = (if(runningTests) HttpClient.unauthenticatedClient else HttpClient.authenticatedClient).newBuilder()
                .addInterceptor(ServerErrorReportInterceptor(ReportProcess.GraphQLRequest, currentStackElement))
                .addInterceptor(AcceptLanguageClient(AppLocale.appLanguageCode))
                .callTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)

        val okHttpClient = okHttpClientBuilder.build()

        // In tests the server URL, the OkHttp client and the client-awareness header are all left
        // out, and requests go to MapTestNetworkTransport.
        return if(runningTests){
            ApolloClient.Builder()
                .networkTransport(MapTestNetworkTransport())
                .build()
        }else {
            ApolloClient.Builder()
                .serverUrl(BaseUrl.graphQl)
                .okHttpClient(okHttpClient)
                .addHttpInterceptor(ApolloClientAwarenessInterceptor(clientName, clientVersion))
                .httpExposeErrorBody(true)
                .build()
        }
    }

    /**
     * Non-beta builds, or a missing App instance, give Production. Beta builds give the stored
     * developer choice, or Staging when nothing is stored.
     */
    fun graphQLEnvironment(): Environment {
        var env = Environment.Production
        if (App.instance?.isBetaBuild == true) {
            env = Environment.Staging
            App.instance
                    ?.storedPreferences
                    ?.devGraphQLEnvironment
                    ?.let {
                        env = it
                    }
        }

        return env
    }

    enum class Environment {
        Production, Staging;

        companion object {
            /**
             * Matching is case-sensitive, so any other string, such as "staging", falls back to
             * Production.
             */
            fun fromValue(value: String): Environment {
                return when (value) {
                    "Production" -> Production
                    "Staging" -> Staging
                    else -> Production
                }
            }
        }
    }
}

package nl.daldevio.android.networking.client

import com.fasterxml.jackson.databind.ObjectMapper
import nl.daldevio.android.networking.json.HttpObjectMapper
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * A Retrofit client builder to make API calls with.
 *
 * Use [buildRetrofit] to setup a retrofit client, by default with the
 * [HttpClient.clientForBaseUrl] and [HttpObjectMapper] as a mapper
 */
object RetrofitClient {
    /**
     * Makes a Retrofit object for the [baseUrl]
     *
     * @param baseUrl The baseUrl for the Retrofit client
     * @param client The client to be used for this API
     * @param mapper The mapper to be used for this API
     *
     * @return a Retrofit object
     */
    fun buildRetrofit(baseUrl: HttpUrl, client: OkHttpClient = HttpClient.clientForBaseUrl(baseUrl), mapper: ObjectMapper = HttpObjectMapper): Retrofit {
        // The default client is picked once, when this is called, so overrides set later don't
        // reach this Retrofit. Retrofit rejects a baseUrl whose path doesn't end in "/".
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .client(client)
            .build()
    }
}

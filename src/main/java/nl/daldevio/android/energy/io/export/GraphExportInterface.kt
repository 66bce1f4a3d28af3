/*
 * Retrofit endpoint for the CSV export. @Streaming lets the body be read incrementally instead of
 * held in memory.
 */
package nl.daldevio.android.energy.io.export

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

interface GraphExportInterface {

    @Streaming
    @POST("csv")
    suspend fun getCsvFile(@Body request: GraphExportBody): Response<ResponseBody>
}

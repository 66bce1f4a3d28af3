/*
 * Declares a Retrofit endpoint that sends a ServerErrorReport as the body of an HTTP PUT to the
 * relative path report.
 */
package nl.daldevio.android.energy.io.serverReports

import nl.daldevio.android.shared.serverReports.ServerErrorReport
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface ServerErrorReportsAPI {
    @PUT("report")
    suspend fun sendReport(@Body report: ServerErrorReport): Response<Unit>
}

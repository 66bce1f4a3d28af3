/*
 * Logs each request's URL and method to Crashlytics and runs it. For any response with code 300 or
 * above, redirects included, it builds a ServerErrorReport and posts it through
 * AppContext.serverErrorReportManager, but only when shouldSendReports is true. Each report also
 * carries the call site given at construction.
 */
package nl.daldevio.android.networking.interceptor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.serverReports.ReportProcess
import nl.daldevio.android.shared.serverReports.ServerErrorReport
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ServerErrorReportInterceptor(
    private val reportProcess: ReportProcess,
    private val clientCreationCallSite: StackTraceElement
): Interceptor {

    companion object {
        /**
         * Shared by every instance and returning null until other code reassigns them, these hooks
         * are read at report time, so the latest assignment wins.
         */
        var getUserId: () -> String? = { null }
        var getHomeId: () -> Int? = { null }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        FirebaseCrashlytics.getInstance().log("Sending request to ${request.url}/${request.method}")
        val response = chain.proceed(request)

        if (response.code >= 300) {
            if (AppContext.serverErrorReportManager.shouldSendReports()) {
                val serverErrorReport = makeReport(request, response)
                AppContext.serverErrorReportManager.postReport(serverErrorReport)
            }
        }

        return response
    }

    private fun makeReport(request: Request, response: Response): ServerErrorReport {
        val operationName = request.headers["X-APOLLO-OPERATION-NAME"]
        // peekBody copies at most 4096 bytes without consuming the body, so the caller still gets
        // the full response; target falls back to the URL when the Apollo operation header is
        // absent.
        return ServerErrorReport.makeReport(
            userId = getUserId.invoke(),
            homeId = getHomeId.invoke(),
            errorCode = response.code,
            errorTitle = response.message,
            errorDescription = response.peekBody(4096).string(),
            target = operationName ?: request.url.toString(),
            method = request.method,
            process = reportProcess,
            sourceFile = clientCreationCallSite.fileName,
            function = clientCreationCallSite.methodName,
            line = clientCreationCallSite.lineNumber.toUInt()
        )
    }
}

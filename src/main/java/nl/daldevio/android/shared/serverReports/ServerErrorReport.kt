/*
 * Builds a flat error report for the server. Its app, time and device fields come from defaults
 * worked out at construction, while callers give the error details, usually through makeReport.
 * makeReport turns a ReportProcess into its server string.
 */
package nl.daldevio.android.shared.serverReports

import android.os.Build
import nl.daldevio.android.shared.context.AppContext
import org.joda.time.DateTime

data class ServerErrorReport(
    val appName: String = AppContext.appName,
    val appVersion: String = AppContext.appVersionName,
    val timeStamp: String = DateTime.now().toString(),
    val userId: String? = null,
    val eoId: String? = null,
    val homeId: Int? = null,
    val process: String = ReportProcess.Other.toServerString(),
    val os: String = "android",
    val osVersion: String = Build.VERSION.SDK_INT.toString(),
    val deviceInfo: String = Build.MANUFACTURER + " " + Build.MODEL,
    val errorCode: Int? = null,
    val errorTitle: String = "",
    val errorDescription: String? = null,
    val target: String? = null,
    val method: String? = null,
    val sourceFile: String? = null,
    val function: String? = null,
    val line: UInt? = null,
    val info: String? = null
) {
    companion object {
        /**
         * eoId is not a parameter here, so it stays null, and only info is optional.
         */
        fun makeReport(
            userId: String?,
            homeId: Int?,
            errorCode: Int?,
            errorTitle: String,
            errorDescription: String?,
            target: String?,
            method: String?,
            process: ReportProcess,
            sourceFile: String?,
            function: String?,
            line: UInt?,
            info: String? = null
        ) = ServerErrorReport(
            userId = userId,
            homeId = homeId,
            process = process.toServerString(),
            errorCode = errorCode,
            errorTitle = errorTitle,
            errorDescription = errorDescription,
            target = target,
            method = method,
            sourceFile = sourceFile,
            function = function,
            line = line,
            info = info
        )
    }
}

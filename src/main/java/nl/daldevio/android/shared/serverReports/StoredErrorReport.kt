/*
 * Pairs a report with its retry count, which starts at zero.
 */
package nl.daldevio.android.shared.serverReports

data class StoredErrorReport(
    val report: ServerErrorReport,
    val retryCount: Int = 0
)

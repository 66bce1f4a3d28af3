/*
 * Contract for deciding whether reports go out, posting one report, and sending stored ones inside
 * a coroutine.
 */
package nl.daldevio.android.shared.serverReports

abstract class ServerErrorReportsManager {

    abstract fun shouldSendReports(): Boolean

    abstract suspend fun sendStoredReports()

    abstract fun postReport(serverErrorReport: ServerErrorReport)

}

/*
 * Exposes a ServerErrorReportsManager from whatever component implements this host.
 */
package nl.daldevio.android.shared.serverReports

interface ServerErrorReportManagerProviderHost {
    val serverErrorReportManager: ServerErrorReportsManager
}

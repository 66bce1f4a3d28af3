package nl.daldevio.android.shared.context

import android.content.Context
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import nl.daldevio.android.shared.client.ClientProvider
import nl.daldevio.android.shared.client.ClientProviderHost
import nl.daldevio.android.shared.serverReports.ServerErrorReportManagerProviderHost
import nl.daldevio.android.shared.serverReports.ServerErrorReportsManager
import nl.daldevio.android.shared.token.TokenProvider
import nl.daldevio.android.shared.token.TokenProviderHost

/**
 * appContext must be set before any property below is read, or reading it throws. Each lazy value
 * is computed once and kept even if appContext is reassigned. The provider properties cast
 * appContext to their host interfaces and throw ClassCastException if it does not implement them.
 * For example, versionName "1.2" with version code 34 gives appVersion "1.2 (34)".
 */
object AppContext {

    /**
     * Application context of the app. We need to store this here to provide access to
     * `Resources`, `Context.packageManager`, etc without passing (application) context
     * around.
     */
    @Volatile
    lateinit var appContext: Context

    /**
     * Application's name
     */
    val appName by lazy { appContext.packageName!! }
    /**
     * [PackageInfo] associated with the application
     */
    val appPackageInfo by lazy { appContext.packageManager.getPackageInfo(appName, 0)!! }
    /**
     * Formatted version of the application (versionName (versionCode))
     */
    val appVersion by lazy { "$appVersionName ($appVersionCode)" }
    /**
     * Name of the version of the application
     */
    val appVersionName by lazy { appPackageInfo.versionName!! }
    /**
     * Version code of the application
     */
    val appVersionCode by lazy { PackageInfoCompat.getLongVersionCode(appPackageInfo) }
    /**
     * Useragent of the application
     */
    val appUserAgent by lazy { "$appName/$appVersionName($appVersionCode) ${System.getProperty("http.agent")}" }

    /**
     * LocalBroadcastManager bound to [appContext]
     */
    val broadcastManager by lazy { LocalBroadcastManager.getInstance(appContext) }
    /**
     * Token provider available for usage in this app
     */
    val tokenProvider: TokenProvider by lazy { (appContext as TokenProviderHost).tokenProvider }
    /**
     * FileProvider authority for sharing files with other apps
     */
    val fileProviderAuthority by lazy { "$appName.internal.shared.InternalFileProvider" }
    /**
     * Client provider available for re-using or supplying clients (and similar instances)
     */
    val clientProvider: ClientProvider by lazy { (appContext as ClientProviderHost).clientProvider }
    /**
     * Server error report manager for (globally) reporting errors coming from clients
     */
    val serverErrorReportManager: ServerErrorReportsManager by lazy { (appContext as ServerErrorReportManagerProviderHost).serverErrorReportManager }
}

/*
 * Turns a redirect target name into a URL by asking a Retrofit redirect service, then opens that
 * URL in a browser activity. redirectToTarget picks an authenticated or unauthenticated client,
 * both obtained from AppContext.clientProvider under a string key with a builder lambda. That
 * lambda adds a ServerErrorReportInterceptor to the client. The returned URL goes to
 * startWebBrowserWithUrlString. Each of the two steps catches its own failures, records them to
 * Crashlytics and shows a long toast through runImmediate, so neither step throws to the caller.
 */
package nl.daldevio.android.energy.io

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.daldevio.android.energy.AppLocale
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.util.context.showToast
import nl.daldevio.android.networking.client.HttpClient
import nl.daldevio.android.networking.client.RetrofitClient
import nl.daldevio.android.networking.interceptor.ServerErrorReportInterceptor
import nl.daldevio.android.networking.json.HttpObjectMapper
import nl.daldevio.android.networking.util.BaseUrl
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.serverReports.ReportProcess
import nl.daldevio.android.shared.util.runImmediate

object Redirect {

    private fun getRedirectClient(): RedirectApiInterface {
        val baseUrl = BaseUrl.redirect
        val reportProcess = ReportProcess.RestRequest
        // The key joins the interface's simple name with the base URL, so clients for different
        // base URLs are requested separately.
        return AppContext.clientProvider.getClient("${RedirectApiInterface::class.java.simpleName}$baseUrl") {
            // Calling frame that is attached to server error reports
            val element = Throwable().stackTrace[3]
            val client = HttpClient.clientForBaseUrl(baseUrl)
                .newBuilder()
                .addInterceptor(ServerErrorReportInterceptor(reportProcess, element))
                .build()
            RetrofitClient.buildRetrofit(baseUrl, client, HttpObjectMapper)
                .create(RedirectApiInterface::class.java)
        } as RedirectApiInterface
    }

    private fun getRedirectNoAuthClient(): RedirectApiInterface {
        val baseUrl = BaseUrl.redirect
        val unauthenticatedClient = HttpClient.unauthenticatedClient
        val reportProcess = ReportProcess.RestRequest
        // This key differs from the one in getRedirectClient by the extra NoAuth, so the two
        // clients are never requested under the same key.
        return AppContext.clientProvider.getClient("${RedirectApiInterface::class.java.simpleName}NoAuth$baseUrl") {
            // Calling frame that is attached to server error reports
            val element = Throwable().stackTrace[3]
            val client = unauthenticatedClient
                .newBuilder()
                .addInterceptor(ServerErrorReportInterceptor(reportProcess, element))
                .build()
            RetrofitClient.buildRetrofit(baseUrl, client, HttpObjectMapper)
                .create(RedirectApiInterface::class.java)
        } as RedirectApiInterface
    }

    /**
     * Runs on Dispatchers.IO; the default is an authenticated client and a language-suffixed
     * target.
     */
    suspend fun redirectToTarget(
        target: String,
        useAuthentication: Boolean = true,
        withLanguage: Boolean = true
    ): Unit = withContext(Dispatchers.IO) {
        // If appLanguageCode were "nl", target "privacy" becomes "privacy-nl"; with withLanguage
        // false it stays "privacy".
        val language = if (withLanguage) "-${AppLocale.appLanguageCode}" else ""
        // Only fetch failures reach this toast, because browser start failures are caught inside
        // startWebBrowserWithUrlString.
        runCatching {
            val client = if (useAuthentication) getRedirectClient() else getRedirectNoAuthClient()
            // The os and app values are fixed, so only the target, plus its language suffix,
            // varies per call.
            val getUrlResult = client.getUrl("android", "energy", "${target}${language}")
            startWebBrowserWithUrlString(getUrlResult.url)
        }.onFailure { e ->
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            runImmediate {
                val appContext = AppContext.appContext
                appContext.showToast(
                    AppContext.appContext.getString(R.string.dialog_redirect_request_error_message),
                    Toast.LENGTH_LONG
                )
            }
        }
    }

    /**
     * Public, so a URL already known can be opened without the redirect lookup.
     */
    fun startWebBrowserWithUrlString(urlString: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
        // A new Intent starts with no flags, so adding gives exactly FLAG_ACTIVITY_NEW_TASK; it is
        // needed because the activity is started from the application context rather than an
        // activity.
        intent.flags += Intent.FLAG_ACTIVITY_NEW_TASK
        val appContext = AppContext.appContext

        // A failure here, such as no activity that can handle the URL, leads to the no-web-browser
        // toast.
        runCatching {
            ContextCompat.startActivity(appContext, intent, null)
        }.onFailure { e ->
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            runImmediate {
                appContext.showToast(
                    appContext.getString(R.string.dialog_no_web_browser_available_message),
                    Toast.LENGTH_LONG
                )
            }
        }
    }

}

/*
 * Runs the app's launch screen. On creation it fetches remote configuration, blocking for at most
 * five seconds. On each start it saves any deep link from the launch intent and asks
 * AppUpdateHandler whether an update is available. The boot check runs only when no update is
 * reported, or when the optional update flow returns. The boot check sets default mail preferences
 * once, then calls BootCoroutine.doBootCheck and maps the status to a dialog or a navigation
 * helper. Every navigation helper finishes this activity. All dialogs go through the one
 * MaterialDialog created in onCreate and dismissed in onDestroy.
 */
package nl.daldevio.android.energy.app_entry

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lokalise.sdk.Lokalise
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.AppLocale
import nl.daldevio.android.energy.AppUpdateAvailability
import nl.daldevio.android.energy.AppUpdateHandler
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.account.Account
import nl.daldevio.android.energy.boot.BootCoroutine
import nl.daldevio.android.energy.boot.BootStatusEnum
import nl.daldevio.android.energy.home.HomeActivity
import nl.daldevio.android.energy.io.UpdateMailPreferencesBody
import nl.daldevio.android.energy.io.apollo.Apollo
import nl.daldevio.android.energy.io.mailingClient
import nl.daldevio.android.energy.loadDevicesFromCurrentHome
import nl.daldevio.android.energy.models.DeepLink
import nl.daldevio.android.energy.settings.homes.SwitchingHomesActivity
import nl.daldevio.android.energy.setCurrentHome
import nl.daldevio.android.energy.setup.user.activity.UserSetupActivity
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.util.maintanance.ServerMaintenanceMonitor
import nl.daldevio.android.energy.util.startActivity
import nl.daldevio.android.energy.utilities.AsyncOperationSupport
import nl.daldevio.android.energy.utilities.UnsupportedAndroidVersionHandler
import nl.daldevio.android.energy.utilities.awaitOperation
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.app.monitor.VirtualHomeMonitor
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.networking.api.config.ConfigurationApiEnvironment
import nl.daldevio.android.networking.util.BaseUrl
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.token.TokenRequestError
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import retrofit2.HttpException

class BaseAppEntryActivity : AppCompatActivity(), DialogSupport, AsyncOperationSupport {

  /**
   * Assigned first thing in onCreate, before any path that can show a dialog; reading it earlier
   * would throw because it is lateinit.
   */
  override lateinit var dialog: MaterialDialog
  /**
   * No progress bar is supplied, and the one awaitOperation call here also passes showProgress =
   * false.
   */
  override val progressBar: ProgressBar? = null
  override var disabledOverlay: View? = null

  companion object {
    private const val TAG = "AppEntry"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Initializes dialog manager object
    dialog = MaterialDialog(this)

    // Runs on the main thread and can hold up onCreate for up to the five-second timeout before
    // the flag and report sending below.
    initConfigurationApi()

    // The double-bang throws if the application instance is not set yet.
    App.instance!!.appEntryCalled = true
    lifecycleScope.launch {
      // Launched in lifecycleScope, so sending stops if the activity is destroyed first.
      AppContext.serverErrorReportManager.sendStoredReports()
    }
  }

  private fun initConfigurationApi() {
    runBlocking {
      try {
        // On timeout withTimeout throws, and the catch below logs it, so startup goes on with
        // whatever ConfigurationApi already holds.
        withTimeout(5000) {
          // Beta builds point the configuration environment at the same production/staging choice
          // as Apollo and send the variant "intern". Other builds send a null variant and leave
          // selectedEnvironment as it is.
          val configurationVariant = if (App.instance?.isBetaBuild == true) {
            ConfigurationApi.selectedEnvironment = if (Apollo.graphQLEnvironment() == Apollo.Environment.Production) ConfigurationApiEnvironment.Production else ConfigurationApiEnvironment.Staging
            "intern"
          } else {
            null
          }

          ConfigurationApi.update(AppContext.appVersionName, "android", Account.uuid, configurationVariant, AppLocale.appLanguageCode)
        }
      } catch (e: Exception) {
        Log.e("Configuration Api", "Request error ${e.message}")
      }
    }

    // Checked even when the request above failed or timed out, against the features
    // ConfigurationApi holds at that moment.
    if (ConfigurationApi.features.contains("lokaliseOTA")) {
      Lokalise.updateTranslations()
    }

    WebSocketService.defaultHost = BaseUrl.webSocket
  }

  override fun onStart() {
    super.onStart()
    // onStart runs every time the activity becomes visible, so the deep link is saved again and
    // the update check repeats on each return.
    checkDynamicLink()
    getAppUpdateInfo()
  }

  private fun getAppUpdateInfo() {
    AppUpdateHandler.getAppUpdateAvailability(this) {
      Log.d(TAG, "getAppUpdateInfo: Received $it")
      // Both update cases hand control to the update flow; only the optional one comes back
      // through onActivityResult to boot.
      when (it) {
        AppUpdateAvailability.OptionalUpdate -> {
          // No boot check while an update is available
        }
        AppUpdateAvailability.RequiredUpdate -> {
          // No boot check while an update is available
        }
        AppUpdateAvailability.NoUpdate -> startBootCheck()
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Returning from the optional update flow reruns the boot check.
    if (requestCode == AppUpdateHandler.APP_UPDATE_OPTIONAL_REQUEST_CODE) {
      // Runs whatever the resultCode is, so declining or cancelling the optional update still
      // boots the app.
      startBootCheck()
    }
  }

  // Saves the deep link of the launch intent, if there is one
  private fun checkDynamicLink() {
    val host = intent.data?.host
    val path = intent.data?.path
    // Keeps only the first value per key and uses an empty string when there is none; for
    // ?a=1&a=2&b= the map is a to 1 and b to an empty string.
    val parameters = intent.data?.let { data -> data.queryParameterNames?.associateWith { key -> data.getQueryParameters(key).firstOrNull() ?: "" } }
    // A deep link is saved only when the URI has both host and path.
    if (host != null && path != null) {
      App.instance?.saveDeepLink(DeepLink.create(host, path, parameters)) // Stores the deeplink if it existed
    }
  }

  /**
   * [startBootCheck] begins the boot procedure for the app and ensures that everything is in order
   * before loading the app to the user. If there is any problem with the user's account the user
   * will be requested to login/register again or resolve other possible issues.
   */
  @Suppress("BlockingMethodInNonBlockingContext")
  private fun startBootCheck() {
    lifecycleScope.launch {
      try {
        // Anything thrown from here to the end of the block reaches the catch at the bottom and
        // shows the startup error dialog.
        UnsupportedAndroidVersionHandler.check(this@BaseAppEntryActivity)

        App.instance?.storedPreferences?.let {
          // The flag is set only on success or on a 400 response, so other failures leave it false
          // and the request is sent again on the next boot check.
          if (!it.mailManagerHasBeenSet) {
            awaitOperation(finishOnError = false, showProgress = false, block = {
              val mailAllowed = mapOf("energy_app_updates" to true)
              val mailDevices = mapOf("android" to true)
              mailingClient.updateMailPreferences(UpdateMailPreferencesBody(mailAllowed, mailDevices))
              App.instance?.storedPreferences?.mailManagerHasBeenSet = true
            }, errorBlock = {
              // A 400 response also marks the mail preferences as set
              if (this is HttpException && code() == 400) {
                App.instance?.storedPreferences?.mailManagerHasBeenSet = true
              }
              false
            })
          }
        }

        // The suspending check decides the whole outcome; each status below either shows a dialog
        // or leaves this screen.
        val bootStatus = BootCoroutine.doBootCheck()

        when (bootStatus.status) {
          BootStatusEnum.NETWORK_ERROR -> {
            bootStatus.error?.let { FirebaseCrashlytics.getInstance().recordException(it) }
            // Retry re-enters startBootCheck from the start; the second button goes to user setup
            // through getStarted.
            showDialog(R.string.dialog_network_error_title, R.string.dialog_network_error_description, R.string.retry, R.string.log_out, { startBootCheck() }, { getStarted() })
          }
          BootStatusEnum.MAINTENANCE -> {
            showMaintenanceDialog()
          }
          BootStatusEnum.CREDENTIALS_ISSUE -> {
            bootStatus.error?.let { FirebaseCrashlytics.getInstance().recordException(it) }
            // Only allow retry if failed due to an error that isn't username / pass related
            if (bootStatus.error is TokenRequestError.InvalidUsernamePassword) {
              // Without retry, both dialog buttons lead to getStarted, so a wrong username or
              // password always sends the user back to login.
              showBootErrorDialog(R.string.dialog_credentials_issue_title, R.string.dialog_credentials_issue_message, false)
            } else {
              showBootErrorDialog(R.string.dialog_login_error_title, R.string.dialog_login_error_message)
            }
          }
          BootStatusEnum.NO_ACCOUNT -> {
            getStarted()
          }
          BootStatusEnum.OK -> {
            VHManager.initialize()
            VirtualHomeMonitor.start()
            // Read again after setCurrentHome below, because that call changes the stored current
            // home.
            var currentHome = App.instance?.storedPreferences?.currentHome(true)
            Log.i(TAG, "Account: $Account")
            Log.i(TAG, "Virtual homes for this session: ${VirtualHomeDataSource.homes}")
            Log.i(TAG, "Current home: $currentHome")
            // With no stored home and three homes, the user picks one on the selection screen.
            // With exactly one home it is set automatically. With none, firstOrNull passes null,
            // and if the re-read still gives null the user goes to home setup.
            if (currentHome == null) {
              if (VirtualHomeDataSource.homes.size > 1) {
                goToHomeSelection()
                // Ends the coroutine so that neither home setup nor goHome runs after the
                // selection screen starts.
                return@launch
              } else {
                setCurrentHome(VirtualHomeDataSource.homes.firstOrNull())
                currentHome = App.instance?.storedPreferences?.currentHome(true)
              }
            }

            if (currentHome == null) {
              goToHomeSetup()
            } else {
              WiFiDeviceDataSource.loadDevicesFromCurrentHome()
              FirebaseCrashlytics.getInstance().log("Login successful")
              goHome()
            }
          }
        }
      } catch (exception: Throwable) {
        // Cancellation, for example when lifecycleScope ends with the activity, is ignored
        // silently instead of being reported and shown as a startup error.
        if (exception !is CancellationException) {
          FirebaseCrashlytics.getInstance().log("Login error on boot")
          FirebaseCrashlytics.getInstance().recordException(exception)
          exception.printStackTrace()
          showBootErrorDialog(R.string.dialog_startup_error_title, R.string.dialog_startup_error_message)
        }
      }
    }
  }

  private fun showBootErrorDialog(titleRes: Int, messageRes: Int, allowRetry: Boolean = true) {
    // Skips the dialog when the activity is already closing, for example after a navigation helper
    // has called finish.
    if (isFinishing) {
      return
    }
    if (allowRetry) {
      showErrorRetryDialog(titleRes, messageRes, { startBootCheck() }, { getStarted() })
    } else {
      showErrorCloseDialog(getString(titleRes), getString(messageRes), { getStarted() }, { getStarted() })
    }
  }

  private fun showMaintenanceDialog() {
    if (isFinishing) {
      return
    }
    val title = getString(R.string.dialog_server_maintenance_title)
    val message = ServerMaintenanceMonitor.getMaintenanceMessage()
    val negativeText: String
    val negativeAction: ((MaterialDialog) -> Unit)?

    if (ServerMaintenanceMonitor.canIgnoreMaintenance) {
      // When maintenance may be ignored, the negative button turns it off and restarts the boot
      // check. Otherwise a null action and an empty label are passed.
      negativeAction = {
        ServerMaintenanceMonitor.ignoreMaintenance()
        restartBootCheck(this)
      }
      negativeText = getString(R.string.maintenance_ignore)
    } else {
      negativeAction = null
      negativeText = ""
    }

    // The positive button always retries, through the delayed restart.
    showDialog(title, message, negativeText, getString(R.string.retry), negativeAction) {
      restartBootCheck(this)
    }
  }

  private fun restartBootCheck(activity: BaseAppEntryActivity) {
    val handler = Handler(Looper.getMainLooper())
    // Posts the boot check to the main looper 500 ms later instead of calling it straight from the
    // dialog callback.
    handler.postDelayed({ activity.startBootCheck() }, 500)
  }

  private fun getStarted() {
    startActivity(UserSetupActivity::class.java)
    finish()
  }

  private fun goHome() {
    // CLEAR_TOP removes activities stacked above an existing HomeActivity in the task.
    startActivity(HomeActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    finish()
  }

  private fun goToHomeSetup() {
    val intent = Intent(this, UserSetupActivity::class.java)
    // Opens the same screen as getStarted but with the startFromHomeSetup flag set.
    intent.putExtra("startFromHomeSetup", true)
    startActivity(intent)
    finish()
  }

  private fun goToHomeSelection() {
    val intent = Intent(this, SwitchingHomesActivity::class.java)
    // This extra is set only when the user must choose among several homes.
    intent.putExtra("EXTRA_PREVENT_BACK_NAVIGATION", true)
    startActivity(intent)
    finish()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Dismisses the shared dialog so it does not outlive the activity.
    dismissDialog()
  }
}

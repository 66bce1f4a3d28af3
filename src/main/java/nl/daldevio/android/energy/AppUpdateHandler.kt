/*
 * On release builds, decides whether a Play in-app update should run, starts it, and reports the
 * outcome once through a callback as no, optional or required update. getAppUpdateAvailability
 * fetches update info from the lazily created manager. checkAppUpdateAvailability then picks the
 * update type from a remote config flag and the update priority, and startUpdateFlow launches it.
 * For flexible updates the object registers itself as install listener, turns download events into
 * downloadProgress values and unregisters when the download is done, after which completeUpdate
 * installs it.
 */
package nl.daldevio.android.energy

import android.app.Activity
import android.util.Log

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

import kotlinx.coroutines.flow.MutableStateFlow

import nl.daldevio.android.shared.context.AppContext

internal object AppUpdateHandler : InstallStateUpdatedListener {
    private val TAG = AppUpdateHandler::class.java.simpleName

    /**
     * Non-release builds, or a null App instance, get NoUpdate at once without asking Play.
     * Otherwise the callback runs later from the task's success or failure listener, and a failed
     * info request also ends as NoUpdate.
     */
    fun getAppUpdateAvailability(activity: Activity, callback: (AppUpdateAvailability) -> Unit) {
        if (App.instance?.isReleaseBuild() != true) return callback(AppUpdateAvailability.NoUpdate)

        val appUpdateInfoTask = updateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            checkAppUpdateAvailability(activity, updateManager, appUpdateInfo, callback)
        }
        appUpdateInfoTask.addOnFailureListener { exception ->
            exception.printStackTrace()
            callback(AppUpdateAvailability.NoUpdate)
        }
    }

    private fun checkAppUpdateAvailability(
        activity: Activity,
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
        callback: (AppUpdateAvailability) -> Unit
    ) {
        // Every path that does not return early ends at the NoUpdate call below. That covers
        // statuses other than the two handled, types the store does not allow, and flows that fail
        // to start, so callback runs exactly once per call.
        when (appUpdateInfo.updateAvailability()) {
            UpdateAvailability.UPDATE_AVAILABLE -> {
                Log.d(TAG, "App update available")

                // When the remote flag demands an update, only IMMEDIATE is tried; if that type is
                // not allowed or the flow does not start, the result is NoUpdate, with no flexible
                // fallback.
                if (isAppUpdateRequired()) {
                    Log.d(TAG, "Update is required")

                    if (appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE) &&
                        startUpdateFlow(
                            activity,
                            appUpdateManager,
                            appUpdateInfo,
                            IMMEDIATE
                        )
                    ) {
                        return callback(AppUpdateAvailability.RequiredUpdate)
                    }
                } else {
                    Log.d(TAG, "Update is optional")

                    // Priority runs 0 to 5. A priority of 4 or 5 starts IMMEDIATE like a required
                    // update, while 0 to 3 prefers FLEXIBLE and uses IMMEDIATE only when flexible
                    // is not allowed.
                    when {
                        appUpdateInfo.updatePriority() >= 4 -> {
                            Log.d(
                                TAG,
                                "Update priority is set to required. Bumping flexible to immediate."
                            )

                            if (appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE) &&
                                startUpdateFlow(
                                    activity,
                                    appUpdateManager,
                                    appUpdateInfo,
                                    IMMEDIATE
                                )
                            ) {
                                return callback(AppUpdateAvailability.RequiredUpdate)
                            }
                        }
                        appUpdateInfo.updatePriority() < 4 -> {
                            Log.d(TAG, "checkAppUpdateAvailability: low priority")

                            when {
                                appUpdateInfo.isUpdateTypeAllowed(FLEXIBLE) -> {
                                    Log.d(TAG, "checkAppUpdateAvailability: flexible update")

                                    // Registered before the flow starts so no install state event
                                    // of the flexible download is missed; onStateUpdate removes it
                                    // again on DOWNLOADED.
                                    appUpdateManager.registerListener(this)
                                    if (startUpdateFlow(
                                            activity,
                                            appUpdateManager,
                                            appUpdateInfo,
                                            FLEXIBLE
                                        )
                                    ) {
                                        return callback(AppUpdateAvailability.OptionalUpdate)
                                    }
                                }
                                appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE) -> {
                                    Log.d(TAG, "checkAppUpdateAvailability: immediate")

                                    if (startUpdateFlow(
                                            activity,
                                            appUpdateManager,
                                            appUpdateInfo,
                                            IMMEDIATE
                                        )
                                    ) {
                                        return callback(AppUpdateAvailability.RequiredUpdate)
                                    }
                                }
                            }
                        }
                        else -> Log.w(
                            TAG,
                            "Unable to compute updatePriority()'s value: ${appUpdateInfo.updatePriority()}"
                        )
                    }
                }
            }
            // Any in-progress update is resumed as IMMEDIATE, whatever type it started as, and
            // reported as RequiredUpdate.
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                Log.d(TAG, "resuming update that was in progress before")

                // If an in-app update is already running, always call startUpdateFlow() to resume the update.
                if (startUpdateFlow(activity, appUpdateManager, appUpdateInfo, IMMEDIATE)) {
                    return callback(AppUpdateAvailability.RequiredUpdate)
                }
            }
        }
        callback(AppUpdateAvailability.NoUpdate)
    }

    private fun startUpdateFlow(
        activity: Activity,
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
        updateType: Int,
    ): Boolean {
        // FLEXIBLE gets the optional request code and every other type the required one, so the
        // activity's result handling can tell the two flows apart.
        val updateRequestCode = when (updateType) {
            FLEXIBLE -> APP_UPDATE_OPTIONAL_REQUEST_CODE
            else -> APP_UPDATE_REQUIRED_REQUEST_CODE
        }

        // startUpdateFlowForResult reports whether the flow started. An exception while starting
        // is sent to Crashlytics and becomes false, which callers treat like a flow that did not
        // start.
        return runCatching {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                updateType,
                activity,
                updateRequestCode
            )
        }
            .onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            .getOrDefault(false)
    }

    /**
     * Created on first use from the application context, so this long-lived object holds no
     * reference to the activity passed in.
     */
    private val updateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(AppContext.appContext)
    }

    /**
     * Installs a flexible update whose download has finished, which downloadProgress signals with
     * UpdateDownloaded.
     */
    fun completeUpdate() {
        updateManager.completeUpdate()
    }

    override fun onStateUpdate(installState: InstallState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADING) {
            val bytesDownloaded = installState.bytesDownloaded()
            val totalBytesToDownload = installState.totalBytesToDownload()
            Log.d(TAG, "updateListener: Downloading $bytesDownloaded/$totalBytesToDownload")

            // Converted to Double before dividing so the ratio is not truncated: 512 of 2048 bytes
            // gives 0.25, times 100 gives 25.
            val downloadingPercent =
                ((bytesDownloaded.toDouble() / totalBytesToDownload) * 100).toInt()
            // On a StateFlow, tryEmit always succeeds and replaces the value, so collectors may
            // skip intermediate percentages but always see the latest.
            downloadProgress.tryEmit(UpdateDownloading(downloadingPercent))
        } else if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            installState.bytesDownloaded()
            downloadProgress.tryEmit(UpdateDownloaded)

            // after download is finished we don't need to listen to update events anymore
            updateManager.unregisterListener(this)
            Log.d(TAG, "updateListener: Download complete")
        }
    }

    /**
     * Reads from remote config whether an update is required
     */
    private fun isAppUpdateRequired(): Boolean = Firebase.remoteConfig.getBoolean(
        "is_app_update_required"
    )

    const val APP_UPDATE_REQUIRED_REQUEST_CODE = 300001
    const val APP_UPDATE_OPTIONAL_REQUEST_CODE = 300002
    const val DAYS_FOR_FLEXIBLE_UPDATE = 10

    /**
     * Starts as UpdatePending; within this object only onStateUpdate writes it, during a flexible
     * download.
     */
    val downloadProgress =
        MutableStateFlow<DownloadProgress>(UpdatePending)
}

package nl.daldevio.android.energy

import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import nl.daldevio.android.energy.account.AccountTokenProvider
import nl.daldevio.android.energy.io.serverReports.ServerErrorReportsManager
import nl.daldevio.android.energy.util.AppReviewHandler
import nl.daldevio.android.energy.models.DeepLink
import nl.daldevio.android.energy.notifications.model.AppChannel
import nl.daldevio.android.energy.notifications.service.ChannelManager
import nl.daldevio.android.energy.util.StoredPreference
import nl.daldevio.android.homemanager.app.VirtualHomeApp
import nl.daldevio.android.homemanager.app.VirtualHomeAppPreferences
import nl.daldevio.android.shared.client.BaseClientProvider
import nl.daldevio.android.shared.client.ClientProvider
import nl.daldevio.android.shared.client.ClientProviderHost
import nl.daldevio.android.shared.serverReports.ServerErrorReportManagerProviderHost
import nl.daldevio.android.shared.token.TokenProvider
import nl.daldevio.android.shared.token.TokenProviderHost
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

/**
 * The application: holds the stored preferences, the kind of build, a pending deep link and the
 * app-wide state, and hosts the providers that AppContext and the home manager cast it to.
 * The kind of build is read from the system property "energy.build" (release, beta or local;
 * release when unset).
 */
class App : Application(), TokenProviderHost, ClientProviderHost, ServerErrorReportManagerProviderHost, VirtualHomeApp {

    companion object {
        var instance: App? = null
            private set
    }

    private val buildKind: String get() = System.getProperty("energy.build", "release")!!

    val isBetaBuild: Boolean get() = buildKind == "beta"
    val isLocalDevelopmentBuild: Boolean get() = buildKind == "local"
    fun isReleaseBuild() = buildKind == "release"

    val storedPreferences by lazy { StoredPreference(getSharedPreferences("energy", Context.MODE_PRIVATE)) }

    /** Whether the entry activity has run in this process. */
    var appEntryCalled = false

    /** Whether the what's-new dialog was shown in this run of the app. */
    var hasDisplayedWhatsNew = false

    /** When the app last went to the background; cleared by the screen that handles the wake-up. */
    var lastSleepTime: Long? = null

    private val pendingDeepLink = MutableLiveData<DeepLink?>()
    val deepLink: LiveData<DeepLink?> get() = pendingDeepLink

    fun saveDeepLink(deepLink: DeepLink?) {
        pendingDeepLink.value = deepLink
    }

    override val tokenProvider: TokenProvider get() = AccountTokenProvider
    override val clientProvider: ClientProvider by lazy { BaseClientProvider() }
    override val serverErrorReportManager by lazy { ServerErrorReportsManager() }
    override val virtualHomePreferences: VirtualHomeAppPreferences get() = storedPreferences
    override val supportedDeviceTypes: Collection<WiFiDeviceType> = WiFiDeviceType.entries

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Runs the manifest's start-up initializers here too where no InitializationProvider ran (Robolectric); else a no-op.
        InitializationProvider().attachInfo(this, null)
        FirebaseApp.initializeApp(this)
        AppReviewHandler.appDidLaunch()
        ChannelManager.notificationChannels = AppChannel.entries
        ChannelManager.removeOldNotificationChannelsAndGroups(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                lastSleepTime = System.currentTimeMillis()
            }
        })
    }
}

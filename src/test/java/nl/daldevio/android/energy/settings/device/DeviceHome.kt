package nl.daldevio.android.energy.settings.device

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.boot.BootCoroutine
import nl.daldevio.android.energy.loadDevicesFromCurrentHome
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.settings.tariffs.texts
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.wifidevices.WiFiTestCloud
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.cloud.CloudHome
import stubs.cloud.HomeDevice
import stubs.cloud.HomesData
import stubs.cloud.WifiDevices
import stubs.cloud.WifiTwin

/**
 * Test support: a signed-in account whose current home holds online devices ([devices]: type to name) in the
 * stand-in cloud, checked and loaded as the app start does; the device WebSocket service binds as on a phone.
 */
class DeviceHome(vararg devices: Pair<String, String>) {
    val cloud = WiFiTestCloud.cloud
    val account = WiFiTestCloud.signIn()
    val home: CloudHome
    val twins: List<WifiTwin>

    init {
        twins = devices.map { (type, name) -> WifiDevices.create(cloud, type, name = name) }
        home = cloud.locked {
            val data = HomesData.of(cloud)
            CloudHome(id = data.nextHomeId++, name = "Home of ${account.email}").also { home ->
                data.homes += home
                data.addMember(home, account, 100.0)
                twins.forEach { home.devices += HomeDevice(it.identifier, it.name!!, it.type) }
                cloud.store.save()
            }
        }
        twins.forEach { WifiDevices.link(cloud, it.identifier, home.id.toString(), it.name) }
        App.instance!!.storedPreferences.apply {
            currentHomeId = home.id
            currentHomeName = home.name
        }
        runBlocking {
            BootCoroutine.doBootCheck()
            VHManager.initialize()
            WiFiDeviceDataSource.loadDevicesFromCurrentHome()
        }
        service?.destroy()
        val created = Robolectric.buildService(WebSocketService::class.java).create()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, WebSocketService::class.java), created.get().onBind(Intent()),
        )
        service = created
    }

    /** The identifier of the device of [type]. */
    fun id(type: String) = twins.first { it.type == type }.identifier

    fun twin(type: String) = WifiDevices.twin(cloud, id(type))!!

    private companion object {
        /** The service of the last home; a new home starts a fresh one (the service reads its host when made). */
        var service: ServiceController<WebSocketService>? = null
    }
}

/** A screen tall enough that a settings list lays out all its rows. */
const val TALL_SCREEN = "w400dp-h3000dp"

/** The views in [root], depth first. */
fun views(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

/** The first shown view of type [T] in [root]. */
inline fun <reified T : View> find(root: View): T? = views(root).firstOrNull { it is T && it.isShown } as T?

/** The list row that shows the text of string resource [res]. */
fun Activity.rowOf(res: Int): View = row(getString(res))

/** Whether some shown text contains [part]. */
fun Activity.showsText(part: String) = texts(window.decorView).any { it.isShown && it.text.contains(part) }

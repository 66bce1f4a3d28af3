package nl.daldevio.android.energy.settings.device

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.boot.BootCoroutine
import nl.daldevio.android.energy.loadDevicesFromCurrentHome
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.settings.tariffs.shownDialog
import nl.daldevio.android.energy.settings.tariffs.texts
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.waitUntil
import nl.daldevio.android.wifidevices.WiFiTestCloud
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import org.junit.Assert.assertEquals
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

    /** The intent the app opens the settings of the device of [type] with. */
    fun settingsOf(type: String): Intent = BaseDeviceSettingsActivity.getIntentForDeviceType(
        RuntimeEnvironment.getApplication(), WiFiDeviceType.withJsonName(type)!!, id(type),
    )

    private companion object {
        /** The service of the last home; a new home starts a fresh one (the service reads its host when made). */
        var service: ServiceController<WebSocketService>? = null
    }
}

/** A screen tall enough that a settings list lays out all its rows. */
const val TALL_SCREEN = "w400dp-h3000dp"

/** The intent of the screen [this] started next, which must be a [screen]. */
fun Activity.started(screen: Class<out Activity>): Intent {
    waitUntil("${screen.simpleName} started") { shadowOf(this).peekNextStartedActivity() != null }
    return shadowOf(this).nextStartedActivity.also { assertEquals(screen.name, it.component?.className) }
}

/** Chooses the option [res] of the toolbar's menu. */
fun Activity.chooseOption(res: Int) {
    waitUntil("menu option") { find<Toolbar>(window.decorView)?.menu?.let { menu -> menu.size() > 0 } == true }
    val menu = find<Toolbar>(window.decorView)!!.menu
    val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == getString(res) }
    menu.performIdentifierAction(item.itemId, 0)
}

/** Answers yes to the question shown. */
fun confirm() {
    waitUntil("question") { shownDialog() != null }
    (shownDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
}

/** The views in [root], depth first. */
fun views(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

/** The first shown view of type [T] in [root]. */
inline fun <reified T : View> find(root: View): T? = views(root).firstOrNull { it is T && it.isShown } as T?

/** The list row that shows the text of string resource [res]. */
fun Activity.rowOf(res: Int): View = row(getString(res))

/** Whether some shown text contains [part]. */
fun Activity.showsText(part: String) = texts(window.decorView).any { it.isShown && it.text.contains(part) }

package nl.daldevio.android.wifidevices

import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.App
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.networking.util.BaseUrl
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import stubs.cloud.Cloud
import stubs.cloud.CloudAccount
import stubs.cloud.CloudHome
import stubs.cloud.HomeDevice
import stubs.cloud.HomesData
import stubs.cloud.WifiDevices
import java.util.UUID

/** Test set-up shared by the Wi-Fi device tests: the stand-in cloud, a signed-in account with a home. */
object WiFiTestCloud {
    val cloud: Cloud by lazy { Cloud.shared() }

    /** Points the app at the stand-in (as the app start does) and signs in a new account. */
    fun signIn(): CloudAccount {
        cloud
        runBlocking { ConfigurationApi.update(AppContext.appVersionName, "android", language = "en") }
        WebSocketService.defaultHost = BaseUrl.webSocket
        val email = "wifi-${UUID.randomUUID()}@example.org"
        val password = Cloud.sha1("secret")
        val account = cloud.locked { cloud.accounts.add(email, "Wifi Tester", password).also { cloud.store.save() } }
        App.instance!!.storedPreferences.username = email
        App.instance!!.storedPreferences.password = password
        AppContext.tokenProvider.invalidateToken()
        VirtualHomeDataSource.reset() // homes of an earlier account, as a log out drops them
        return account
    }

    /** A home of [account] holding a new online device of [type]; it becomes the app's current home. */
    fun homeWithDevice(account: CloudAccount, type: String, name: String = "Device"): String {
        val twin = WifiDevices.create(cloud, type)
        val home = cloud.locked {
            val data = HomesData.of(cloud)
            CloudHome(id = data.nextHomeId++, name = "Home of ${account.email}").also { home ->
                data.homes += home
                data.addMember(home, account, 100.0)
                home.devices += HomeDevice(twin.identifier, name, type)
                cloud.store.save()
            }
        }
        WifiDevices.link(cloud, twin.identifier, home.id.toString(), name)
        App.instance!!.storedPreferences.currentHomeId = home.id
        return twin.identifier
    }
}

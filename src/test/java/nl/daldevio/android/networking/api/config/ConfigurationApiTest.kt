/*
 * Checks that ConfigurationApi.update takes its endpoints, feature list and maintenance text from
 * the cloud's config. Each change to cloud data is made under its lock and put back in a finally
 * block, because the same Cloud serves every test in the run.
 */
package nl.daldevio.android.networking.api.config

import kotlinx.coroutines.runBlocking
import nl.daldevio.android.networking.util.BaseUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.cloud.Cloud
import stubs.cloud.ConfigData

@RunWith(RobolectricTestRunner::class)
class ConfigurationApiTest {
    private val cloud = Cloud.shared()

    @Test
    fun updateTakesTheEndpointsFromTheConfig() = runBlocking {
        val moved = "${cloud.baseUrl}tsdb-moved"
        // Moving the tsdb target before the update means the endpoint read back can only come from
        // this config.
        cloud.locked { cloud.targets["tsdb"] = moved }
        try {
            ConfigurationApi.update("1.0", "android", language = "en")
        } finally {
            cloud.locked { cloud.targets["tsdb"] = "${cloud.baseUrl}tsdb/" }
        }

        // The URL read back carries a trailing slash added to the configured one.
        assertEquals("$moved/", APIEndpoint.Tsdb.getUrl())
        assertEquals(cloud.url("easyOnline"), BaseUrl.easyOnline.toString())
        // The websocket base is on the loopback address at the cloud's port.
        assertEquals("ws://127.0.0.1:${cloud.port}/webSocket/", BaseUrl.webSocket)
        assertTrue("areas" in ConfigurationApi.features)
    }

    @Test
    fun maintenanceMessageComesFromTheCloudAndEmptyMeansNone() = runBlocking {
        ConfigurationApi.update("1.0", "android", language = "en")
        // section returns the stored config section, creating a ConfigData when none exists yet.
        val config = cloud.store.section("config") { ConfigData() }
        try {
            cloud.locked { config.maintenance = "Down for maintenance" }
            assertEquals("Down for maintenance", ConfigurationApi.updateMaintenance())
            cloud.locked { config.maintenance = "" }
            // An empty message gives null, the same as no message at all.
            assertNull(ConfigurationApi.updateMaintenance())
        } finally {
            // null puts the config back to no message for other tests.
            cloud.locked { config.maintenance = null }
        }
    }
}

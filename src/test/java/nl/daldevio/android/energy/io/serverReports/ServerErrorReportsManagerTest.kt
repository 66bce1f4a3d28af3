package nl.daldevio.android.energy.io.serverReports

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.util.UUID
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.App
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.serverReports.ServerErrorReport
import nl.daldevio.android.shared.serverReports.StoredErrorReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.cloud.Cloud
import stubs.cloud.ServicesData

@RunWith(RobolectricTestRunner::class)
class ServerErrorReportsManagerTest {
    private val cloud = Cloud.shared()

    @Test
    fun aStoredReportIsSent() = runBlocking {
        ConfigurationApi.update("1.0", "android", language = "en")
        val title = "stored-${UUID.randomUUID()}"
        val report = StoredErrorReport(ServerErrorReport(errorCode = 500, errorTitle = title, target = "homes"))
        val preferences = App.instance!!.storedPreferences
        preferences.appReportsToBeSend = setOf(jacksonObjectMapper().writeValueAsString(report))

        AppContext.serverErrorReportManager.sendStoredReports()

        val received = cloud.locked { cloud.store.section("services") { ServicesData() }.reports.filter { it["errorTitle"] == title } }
        assertEquals(1, received.size)
        assertEquals(500, received[0]["errorCode"])
        assertTrue(preferences.appReportsToBeSend.orEmpty().isEmpty())
    }
}

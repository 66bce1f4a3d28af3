package nl.daldevio.android.energy.app_entry

import android.content.Intent
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 3: a link with an action the cloud provides (here: open a web page) reaches its target. */
@RunWith(RobolectricTestRunner::class)
class CloudProvidedActionTest {
    @Test
    fun aCloudProvidedActionOpensItsPage() {
        SignedInHome("action")
        val started = openHome(boot("https://links.vendor.example/action?type=WEB_EXTERNAL&target=https%3A%2F%2Fexample.org%2Foffer"), Intent.ACTION_VIEW)
        assertTrue(started.toString(), "https://example.org/offer" in started)
    }
}

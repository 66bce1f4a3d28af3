/*
 * Checks a linked appliance's settings: the screen shows the appliance and the icon of its type,
 * and removing it unlinks only that appliance. The appliance exists only in the device-setup data
 * the test writes into the cloud, not as a DeviceHome device. For that reason the intent is built
 * by hand with the device identifier extra. Removal goes through the option menu and a
 * confirmation. The test then expects the screen to finish and the other linked appliance to
 * remain.
 */
package nl.daldevio.android.energy.settings.device.integration

import android.content.Intent
import android.widget.ImageView
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsActivity
import nl.daldevio.android.energy.settings.device.DeviceHome
import nl.daldevio.android.energy.settings.device.TALL_SCREEN
import nl.daldevio.android.energy.settings.device.chooseOption
import nl.daldevio.android.energy.settings.device.confirm
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.cloud.DeviceSetupRoutes
import stubs.cloud.SetupIntegration

/** A linked appliance's settings show it with the icon of its type, and the user removes it from the home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class IntegrationSettingsTest {
    @Test
    fun theApplianceIsShownAndRemoved() {
        // No devices are passed; the appliances come only from the integration data below.
        val home = DeviceHome()
        // Both identifiers embed the home's id, so they belong to this home alone.
        val dishwasher = "homeconnect/${home.home.id}-dishwasher"
        val oven = "homeconnect/${home.home.id}-oven"
        home.cloud.locked {
            // Two appliances are linked so removal can be shown to drop one and keep the other.
            DeviceSetupRoutes.data(home.cloud).integrations[home.home.id.toString()] =
                SetupIntegration(activated = true, linked = mutableListOf(dishwasher, oven))
        }
        // settingsOf is not used because the appliance is not a DeviceHome device; the identifier
        // goes in the extra directly.
        val intent = Intent(RuntimeEnvironment.getApplication(), IntegrationSettingsActivity::class.java)
            .putExtra(BaseDeviceSettingsActivity.EXTRA_DEVICE_IDENTIFIER, dishwasher)
        val settings = Robolectric.buildActivity(IntegrationSettingsActivity::class.java, intent).setup().get()
        waitUntil("appliance shown") { settings.hasText("Dishwasher") }
        // The header row, first on the screen, shows the icon of its type.
        val icon = settings.findViewById<ImageView>(R.id.drawable)
        // createdFromResId names the resource the drawable was loaded from, so the check is on the
        // icon chosen, not its pixels.
        assertEquals(R.drawable.vaatwasser, shadowOf(icon.drawable).createdFromResId)

        settings.chooseOption(R.string.remove_meter)
        // Removal happens only after the confirmation dialog is accepted.
        confirm()
        waitUntil("settings closed") { settings.isFinishing }
        // The comparison is against the exact list, so the remaining appliance must be the only
        // one left.
        assertEquals(listOf(oven), home.cloud.locked { DeviceSetupRoutes.data(home.cloud).integrations[home.home.id.toString()]!!.linked })
    }
}

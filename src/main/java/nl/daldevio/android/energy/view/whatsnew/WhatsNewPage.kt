/*
 * Defines the fixed set of What's New pages as enum constants, each mapped to drawable, string and
 * button resources through `when` expressions. Callers read each page's type, image, title,
 * content, optional header, optional video URI and button handle to fill its view. Pages are
 * passed between components as Parcelables by writing only the constant name, which the CREATOR
 * turns back into the same constant. Video pages get their clip from a raw resource addressed
 * through the application package name.
 */
package nl.daldevio.android.energy.view.whatsnew

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.appcompat.app.AppCompatActivity

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.settings.tariffs.TariffsListActivity
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.shared.context.AppContext

/**
 * Each constant carries an explicit id (0 to 20 here, following declaration order) and a page type
 * that defaults to Image; only Battery and BatteryBE are declared as Video.
 */
enum class WhatsNewPage(
    val id: Int,
    override val type: WhatsNewPageType = WhatsNewPageType.Image,
) : WhatsNewPageProtocol {
    EnergySocket(0),
    SplitTotals(1),
    EnergySaverTasks(2),
    WaterMeter(3),
    SolarConsumptionGraph(4),
    InvertersSeGoGr(5),
    SmaAndEnphase(6),
    Notification(7),
    Display(8),
    SolaxAndHuawei(9),
    Tariffs(10),
    DyanmicTariffTask(11),
    HomeConnect(12),
    EnergySocketV2(13),
    TempAndHumGraph(14),
    Overvoltage(15),
    Battery(16, WhatsNewPageType.Video),
    APSystemsAndSolis(17),
    Timeline(18),
    BatteryBE(id = 19, type = WhatsNewPageType.Video),
    FatherDay2025(20),
    ;

    /**
     * Zero because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * This `when` has no else branch, so a new constant will not compile until it gets a drawable
     * here, and likewise in title, content and whatsNewHandle.
     */
    override fun image() = when (this) {
        EnergySocket ->  R.drawable.whatsnew_socket
        SplitTotals ->  R.drawable.home_whats_new_split_totals
        EnergySaverTasks -> R.drawable.image_energy_saver_tasks
        WaterMeter -> R.drawable.image_whats_new_water_meter
        SolarConsumptionGraph -> R.drawable.whats_new_solar_consumption_graph
        InvertersSeGoGr -> R.drawable.whats_new_inverters
        SmaAndEnphase -> R.drawable.whats_new_sma_and_enphase
        Notification -> R.drawable.whats_new_notification
        Display -> R.drawable.whats_new_display
        SolaxAndHuawei -> R.drawable.whats_new_solax_and_huawei
        Tariffs -> R.drawable.whats_new_tariffs
        DyanmicTariffTask -> R.drawable.whats_new_dynamic_tariff_task
        HomeConnect -> R.drawable.whats_new_home_connect
        EnergySocketV2 -> R.drawable.home_whats_new_new_energy_socket
        TempAndHumGraph -> R.drawable.home_whats_new_temp_grafiek
        Overvoltage -> R.drawable.home_whats_new_voltage
        APSystemsAndSolis -> R.drawable.home_whats_new_apsystems_solis
        // Picks the Dutch image only when the configured language is exactly "nl"; any other
        // value, including a different letter case, gets the default image.
        Timeline -> if (ConfigurationApi.language == "nl") R.drawable.whats_new_timeline_nl else R.drawable.whats_new_timeline
        FatherDay2025 -> R.drawable.whats_new_socks
        // Video pages still have to return a drawable, so they return an empty one while their
        // clip comes from videoUri.
        Battery, BatteryBE -> R.drawable.empty
    }

    override fun title() = when (this) {
        EnergySocket -> R.string.whatsnew_socket_title
        SplitTotals -> R.string.whatsnew_split_totals_title
        EnergySaverTasks ->R.string.settings_energy_plus_energy_saver_tasks_title
        WaterMeter -> R.string.whats_new_water_meter_title
        SolarConsumptionGraph -> R.string.whats_new_solar_consumption_graph_title
        InvertersSeGoGr -> R.string.whats_new_inverters_title
        SmaAndEnphase -> R.string.whats_new_sma_and_enphase_title
        Notification -> R.string.whats_new_notification_title
        Display -> R.string.whats_new_display_title
        SolaxAndHuawei -> R.string.whats_new_solax_and_huawei_title
        Tariffs -> R.string.whats_new_tariffs_title
        DyanmicTariffTask -> R.string.whats_new_dynamic_tariff_task_title
        HomeConnect -> R.string.whats_new_home_connect_title
        EnergySocketV2 -> R.string.whats_new_energy_socket_v2_title
        TempAndHumGraph -> R.string.whats_new_temperature_and_humidity_graph_title
        Overvoltage -> R.string.whats_new_overvoltage_title
        APSystemsAndSolis -> R.string.whats_new_1_23_inverters_title
        Timeline -> R.string.whats_new_timeline_title
        FatherDay2025 -> R.string.whats_new_socks_title
        Battery, BatteryBE -> R.string.whats_new_battery_title
    }

    /**
     * Only the two battery pages have a header; every other page gets null, the same as the
     * interface default.
     */
    override fun header() = when(this) {
        Battery -> R.string.whats_new_battery_header
        BatteryBE -> R.string.whats_new_battery_header_be
        else -> null
    }

    /**
     * Both battery pages play the same raw clip, and a new URI is built on each call.
     */
    override fun videoUri() = when(this) {
        Battery, BatteryBE -> rawResourceToUri(R.raw.battery_timelapse_portrait)
        else -> null
    }

    override fun content() = when (this) {
        EnergySocket -> R.string.whatsnew_socket_content
        SplitTotals -> R.string.whatsnew_split_totals_content
        EnergySaverTasks -> R.string.settings_energy_plus_energy_saver_tasks
        WaterMeter -> R.string.whats_new_water_meter
        SolarConsumptionGraph -> R.string.whats_new_solar_consumption_graph_content
        InvertersSeGoGr -> R.string.whats_new_inverters_content
        SmaAndEnphase -> R.string.whats_new_sma_enphase_content
        Notification -> R.string.whats_new_notification_content
        Display -> R.string.whats_new_display_content
        SolaxAndHuawei -> R.string.whats_new_solax_and_huawei_content
        Tariffs -> R.string.whats_new_tariffs_content
        DyanmicTariffTask -> R.string.whats_new_dynamic_tariff_content
        HomeConnect -> R.string.whats_new_home_connect_content
        EnergySocketV2 -> R.string.whats_new_energy_socket_v2_content
        TempAndHumGraph -> R.string.whats_new_temperature_and_humidity_graph_content
        Overvoltage -> R.string.whats_new_overvoltage_content
        APSystemsAndSolis ->  R.string.whats_new_1_23_inverters_detail
        Timeline -> R.string.whats_new_timeline_content
        FatherDay2025 -> R.string.whats_new_socks_content
        Battery -> R.string.whats_new_battery_content
        BatteryBE -> R.string.whats_new_battery_content_be
    }

    /**
     * ReadMoreHandle takes a redirect target and, in some calls, a button label as a second
     * argument, while CustomActionHandle pairs a button label with a lambda.
     */
    override fun whatsNewHandle() = when (this) {
        EnergySocket -> ReadMoreHandle(RedirectTarget.WhatsNewEnergySocket)
        // These four pages return no handle at all.
        SplitTotals, SolarConsumptionGraph, DyanmicTariffTask, Timeline -> null
        EnergySaverTasks -> ReadMoreHandle(RedirectTarget.WhatsNewEnergySaver)
        WaterMeter -> ReadMoreHandle(RedirectTarget.WaterMeter)
        // The lambda does nothing unless its argument is an AppCompatActivity, which it then uses
        // to open device setup; the next branch does the same for three more pages.
        InvertersSeGoGr -> CustomActionHandle(R.string.button_connect_now) {
            if (it is AppCompatActivity) {
                it.startActivity(Intent(it, DeviceSetupActivity::class.java))
            }
        }
        SmaAndEnphase, SolaxAndHuawei, APSystemsAndSolis -> CustomActionHandle(R.string.button_connect_now) {
            if (it is AppCompatActivity) {
                it.startActivity(Intent(it, DeviceSetupActivity::class.java))
            }
        }
        Notification -> ReadMoreHandle(RedirectTarget.WhatsNewNotification)
        Display -> ReadMoreHandle(RedirectTarget.WhatsNewDisplay)
        // Same guard as above, but it opens the tariffs list.
        Tariffs -> CustomActionHandle(R.string.button_go_to_tariffs) {
            if (it is AppCompatActivity) {
                it.startActivity(Intent(it, TariffsListActivity::class.java))
            }
        }
        HomeConnect -> ReadMoreHandle(RedirectTarget.WhatsNewHomeConnect)
        EnergySocketV2 -> ReadMoreHandle(RedirectTarget.WhatsNewEnergySocketV2)
        TempAndHumGraph -> ReadMoreHandle(RedirectTarget.WhatsNewTemAndHumGraph)
        Overvoltage -> ReadMoreHandle(RedirectTarget.WhatsNewOvervoltage)
        FatherDay2025 -> ReadMoreHandle(RedirectTarget.WhatsNewFatherDay2025, R.string.buy_now)
        Battery -> ReadMoreHandle(RedirectTarget.WhatsNewBattery, R.string.whats_new_battery_preorder_button)
        BatteryBE -> ReadMoreHandle(RedirectTarget.WhatsNewBatteryBE, R.string.whats_new_battery_preorder_button)
    }

    /**
     * Only the constant name is written, so renaming a constant breaks reading any parcel written
     * under the old name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<WhatsNewPage> {
        /**
         * valueOf throws IllegalArgumentException for a name with no matching constant, and the !!
         * throws if the parcel yields a null string.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<WhatsNewPage>(size)

        private fun rawResourceToUri(resourceId : Int): Uri =
            Uri.parse("android.resource://${AppContext.appContext.packageName}/$resourceId")
    }
}

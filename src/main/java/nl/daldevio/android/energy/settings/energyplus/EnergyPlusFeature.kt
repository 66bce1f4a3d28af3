/*
 * Describes the paid-feature pages shown in a what's-new style pager. Each constant supplies a
 * title, body text, image and read-more target through WhatsNewPageProtocol. Every lookup is an
 * exhaustive when over the constants, so the code does not compile until a new constant is added
 * to each one. Parcelling writes only the constant name, which lets a page travel in an intent
 * extra and be restored on the other side.
 */
package nl.daldevio.android.energy.settings.energyplus

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.view.whatsnew.ReadMoreHandle
import nl.daldevio.android.energy.view.whatsnew.WhatsNewButtonHandle
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPageProtocol
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPageType

/**
 * Every constant keeps the default page type Image, since none passes a second argument.
 */
enum class EnergyPlusFeature(
    val id: Int,
    override val type: WhatsNewPageType = WhatsNewPageType.Image,
) : WhatsNewPageProtocol,
    Parcelable {

    EnergyPlus(0),

    MoreHistory(1),
    AnomalyDetection(2),
    NotificationSocketToggle(3),
    StandbyGraph(4),
    Export(5),
    MultiplePhases(6),
    EnergySaverTasks(7),
    SolarInverters(8),
    Support(9),
    ;

    @StringRes
    override fun header(): Int? {
        return super.header()
    }

    @DrawableRes
    override fun image(): Int = image

    /**
     * Only the EnergyPlus page centers its image without scaling; all other pages fall back to the
     * protocol's default scale type.
     */
    override fun imageScale(): ImageView.ScaleType {
        return when (this) {
            EnergyPlus -> ImageView.ScaleType.CENTER
            else -> super.imageScale()
        }
    }

    override fun videoUri(): Uri? {
        return super.videoUri()
    }

    @StringRes
    override fun content(): Int = text

    /**
     * Each page maps to a read-more button that opens a RedirectTarget; a new ReadMoreHandle is
     * created on every call.
     */
    override fun whatsNewHandle(): WhatsNewButtonHandle {
        return when (this) {
            EnergyPlus -> ReadMoreHandle(RedirectTarget.WhatsNewEnergyPlus)
            MoreHistory -> ReadMoreHandle(RedirectTarget.WhatsNewHistory)
            AnomalyDetection -> ReadMoreHandle(RedirectTarget.WhatsNewAnomalies)
            NotificationSocketToggle -> ReadMoreHandle(RedirectTarget.WhatsNewEnergySocket)
            StandbyGraph -> ReadMoreHandle(RedirectTarget.WhatsNewStandbyUsage)
            Export -> ReadMoreHandle(RedirectTarget.WhatsNewExportData)
            MultiplePhases -> ReadMoreHandle(RedirectTarget.WhatsNewThreePhases)
            EnergySaverTasks -> ReadMoreHandle(RedirectTarget.WhatsNewEnergySaver)
            SolarInverters -> ReadMoreHandle(RedirectTarget.EnergyPlus)
            Support -> ReadMoreHandle(RedirectTarget.WhatsNewSupportUs)
        }
    }

    /**
     * Body text resource id returned by content(); the getter re-evaluates the when on each access
     * rather than storing a value.
     */
    val text: Int
        get() = when (this) {
            EnergyPlus -> R.string.settings_energy_plus_page_energy_plus
            MoreHistory -> R.string.settings_energy_plus_page_more_history
            AnomalyDetection -> R.string.settings_energy_plus_page_anomaly_detection
            NotificationSocketToggle -> R.string.settings_energy_plus_page_three
            StandbyGraph -> R.string.settings_energy_plus_page_standby_graph
            Export -> R.string.settings_energy_plus_page_export
            MultiplePhases -> R.string.settings_energy_plus_page_multiple_phases
            EnergySaverTasks -> R.string.settings_energy_plus_energy_saver_tasks
            SolarInverters -> R.string.settings_energy_plus_page_solar_inverters
            Support -> R.string.settings_energy_plus_page_support
        }


    /**
     * Image resource id returned by image(); EnergyPlus, SolarInverters and
     * NotificationSocketToggle share the same large image.
     */
    @get:DrawableRes
    val image: Int
        get() = when (this) {
            EnergyPlus -> R.drawable.image_energy_plus_large
            SolarInverters -> R.drawable.image_energy_plus_large
            NotificationSocketToggle -> R.drawable.image_energy_plus_large
            MoreHistory -> R.drawable.image_energy_history
            AnomalyDetection -> R.drawable.image_energy_anomaly
            StandbyGraph -> R.drawable.image_energy_standby_usage
            Export -> R.drawable.image_energy_csv_export
            MultiplePhases -> R.drawable.image_energy_three_phases
            EnergySaverTasks -> R.drawable.image_energy_saver_tasks
            Support -> R.drawable.image_energy_support
        }

    /**
     * Page heading resource id; unlike header() it is never null.
     */
    override fun title(): Int {
        return when (this) {
            EnergyPlus -> R.string.settings_energy_plus_page_energy_plus_title
            MoreHistory -> R.string.settings_energy_plus_page_more_history_title
            AnomalyDetection -> R.string.settings_energy_plus_page_anomaly_detection_title
            NotificationSocketToggle -> R.string.settings_energy_plus_page_three_title
            StandbyGraph -> R.string.settings_energy_plus_page_standby_graph_title
            Export -> R.string.settings_energy_plus_page_export_title
            MultiplePhases -> R.string.settings_energy_plus_page_multiple_phases_title
            EnergySaverTasks -> R.string.settings_energy_plus_energy_saver_tasks_title
            SolarInverters -> R.string.settings_energy_plus_page_solar_inverters_title
            Support -> R.string.settings_energy_plus_page_support_title
        }
    }

    /**
     * Zero because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant name is written and flags are not used, so renaming a constant breaks
     * parcels written under the old name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * Named CREATOR so the companion becomes the static CREATOR field that Parcel looks up when
     * unparcelling this type.
     */
    companion object CREATOR : Parcelable.Creator<EnergyPlusFeature> {
        override fun createFromParcel(parcel: Parcel): EnergyPlusFeature {
            // Reverses writeToParcel: a parcel holding "Export" yields Export. A name matching no
            // constant makes valueOf throw IllegalArgumentException, and a null string throws at
            // the non-null assertion.
            return valueOf(parcel.readString()!!)
        }

        /**
         * Array slots start null, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<EnergyPlusFeature?> {
            return arrayOfNulls(size)
        }
    }
}

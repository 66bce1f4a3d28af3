/*
 * Shows one of three explanation screens in the temperature sensor setup, picking the title,
 * description and image from a ResourceSelection passed in the fragment arguments. onViewCreated
 * reads that value into the type field, fills the views and sets a Next button that moves through
 * the screens in a fixed order: TouchSensor, then CoolingDown, then WeatherProtection, then
 * DeviceSetupCompleteFragment. Both hasBackButton and the click handler read the type field, so it
 * must be set before the toolbar is updated or the button is pressed.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.util.getParcelableSafe

class DeviceSetupTHMExplanationFragment : BaseDeviceSetupFragment() {

    /**
     * Stays TouchSensor until onViewCreated reads the arguments, so before that hasBackButton
     * reports no back button.
     */
    private var type: ResourceSelection = ResourceSelection.TouchSensor

    /**
     * Only the first screen in the chain, TouchSensor, has no back button; CoolingDown and
     * WeatherProtection have one.
     */
    override val hasBackButton: Boolean
        get() = type != ResourceSelection.TouchSensor

    /**
     * Each constant holds three resource ids: a string for the title, a string for the description
     * and a drawable for the image.
     */
    enum class ResourceSelection (
        val title: Int,
        val description: Int,
        val image: Int,
    ): Parcelable {
        CoolingDown(
            R.string.temp_sensor_cooling_title,
            R.string.temp_sensor_cooling_subtitle,
            R.drawable.temp_sensor_cooling
        ),
        TouchSensor(
            R.string.temp_sensor_touch_title,
            R.string.temp_sensor_touch_subtitle,
            R.drawable.temp_sensor_touch
        ),
        WeatherProtection(
            R.string.temp_sensor_weather_title,
            R.string.temp_sensor_weather_subtitle,
            R.drawable.temp_sensor_no_sun_rain
        );

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the constant's name is written, so the parcel holds no resource ids.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<ResourceSelection> {
            override fun createFromParcel(parcel: Parcel): ResourceSelection {
                // Restores the constant by name, so renaming a constant breaks restoring older
                // parcels, and a null string throws here.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ResourceSelection?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setup_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val type = arguments?.getParcelableSafe(
            SCREEN_TYPE,
            ResourceSelection::class.java
        ) ?: ResourceSelection.TouchSensor
        // Stored before updateToolbar is called, so hasBackButton already returns the value from
        // the arguments at that point.
        this.type = type

        loadResources(type)

        deviceSetupActivity.updateToolbar(this)

        button?.apply {
            setText(R.string.next)
            setOnClickListener {

                // Reads the field through the outer this because the local val named type in
                // onViewCreated shadows it; for example, on the CoolingDown screen a tap loads a
                // new instance for WeatherProtection.
                val fragment: BaseDeviceSetupFragment = when (this@DeviceSetupTHMExplanationFragment.type) {
                    ResourceSelection.TouchSensor -> {
                        createInstance(type = ResourceSelection.CoolingDown)
                    }
                    ResourceSelection.CoolingDown -> {
                        createInstance(type = ResourceSelection.WeatherProtection)
                    }
                    ResourceSelection.WeatherProtection -> {
                        // The last screen leaves this fragment's chain and hands over to the
                        // completion screen.
                        DeviceSetupCompleteFragment()
                    }
                }

                deviceSetupActivity.loadDeviceSetupFragment(fragment)
            }
        }
    }


    private fun loadResources(resources: ResourceSelection) {
        image?.setImageResource(resources.image)
        title?.setText(resources.title)
        description?.setText(resources.description)
    }

    companion object {
        private const val SCREEN_TYPE = "SCREEN_TYPE"

        /**
         * Builds the arguments bundle that onViewCreated reads; an instance made without this
         * method shows the TouchSensor screen.
         */
        fun createInstance(type: ResourceSelection) = DeviceSetupTHMExplanationFragment().apply {
            arguments = bundleOf(SCREEN_TYPE to type)
        }
    }
}

package nl.daldevio.android.hw.ui.view.section.row.accessory

import android.view.View
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.roundToInt

import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.hw.ui.view.slider.BrightnessSlider

/**
 * A slider accessory that sets the listener and brightness
 *
 * @param brightness The brightness of the slider
 * @param callback The callback for when to assign it
 */
class SliderAccessory(
    var brightness: Int = 0,
    callback: SeekBar.OnSeekBarChangeListener? = null
): RowAccessory<SeekBar.OnSeekBarChangeListener>(R.layout.section_row_accessory_slider, callback) {

    /**
     * Reading this before onBindView throws UninitializedPropertyAccessException.
     */
    lateinit var view: View

    /**
     * Displays the current brightness as a brightness slider
     *
     * @param view the row view
     */
    override fun onBindView(view: View) {
        this.view = view
        view.findViewById<BrightnessSlider>(R.id.brightnessSlider).setProgress(brightness)
        view.findViewById<BrightnessSlider>(R.id.brightnessSlider).setOnSeekBarChangeListener(callback)
        // Brightness on a 0..255 scale is shown as a rounded percent. For example, 128 gives 50.2,
        // shown as 50%, and 255 gives 100%.
        view.findViewById<AppCompatTextView>(R.id.subtitle).text = "${(brightness * 100 / 255.0).roundToInt()}%"
    }
}

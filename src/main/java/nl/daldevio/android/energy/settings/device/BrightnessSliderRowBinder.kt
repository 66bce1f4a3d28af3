/*
 * Binds a brightness slider row in a sectioned list. canBindData accepts only SliderRowModel
 * items, createViewHolder inflates row_slider, and bindViewHolder runs the base binding before
 * pushing the model's brightness and listener into the slider, so the row's owner handles value
 * changes.
 */
package nl.daldevio.android.energy.settings.device

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import nl.daldevio.android.energy.R
import nl.daldevio.android.hw.ui.view.section.row.RowBinder
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.slider.BrightnessSlider

class BrightnessSliderRowBinder : RowBinder<BrightnessSliderRowBinder.SliderRowModel, BrightnessSliderRowBinder.SliderRowViewHolder>() {

    /**
     * seekBarChangeListener has no default, so every model must supply one.
     */
    data class SliderRowModel(
        override var drawableRes: Int? = null,
        override var title: String? = null,
        override var titleRes: Int? = null,
        override var subtitle: String? = null,
        override var subtitleRes: Int? = null,
        var brightness: Int? = null,
        var seekBarChangeListener: SeekBar.OnSeekBarChangeListener
    ) : RowModel(
        titleRes = titleRes,
        title = title,
        subtitleRes = subtitleRes,
        subtitle = subtitle,
        drawableRes = drawableRes)

    class SliderRowViewHolder(itemView: View) : RowHolder<SliderRowModel>(itemView) {
        /**
         * Throws during construction unless the layout holds a BrightnessSlider with this id.
         */
        val slider: BrightnessSlider = itemView.findViewById<View>(R.id.brightnessSlider) as BrightnessSlider
        /**
         * Nullable, so updateSubtitle does nothing in layouts without a subtitle view.
         */
        private val subtitle: TextView? = itemView.findViewById(R.id.subtitle)

        fun updateSubtitle(text: String) {
            subtitle?.text = text
        }
    }

    override fun canBindData(item: Any): Boolean {
        return item is SliderRowModel
    }

    override fun createViewHolder(parent: ViewGroup): SliderRowViewHolder {
        val view = inflate(parent, R.layout.row_slider)
        return SliderRowViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: SliderRowViewHolder?, itemData: SliderRowModel?) {
        super.bindViewHolder(viewHolder, itemData)
        itemData?.let {
            // A null brightness leaves the slider at its current progress.
            it.brightness?.let { brightness ->
                viewHolder?.slider?.progress = brightness
            }
        }
        // Set after the progress, so this model's listener never hears that programmatic change; a
        // null model clears the listener.
        viewHolder?.slider?.setOnSeekBarChangeListener(itemData?.seekBarChangeListener)
    }

}

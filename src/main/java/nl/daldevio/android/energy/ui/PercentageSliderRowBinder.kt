/*
 * Binds slider rows into a sectioned list. createViewHolder inflates the slider row, canBindData
 * accepts only ViewModel items, and bindViewHolder lets the base class bind the shared row fields
 * before applying the model's progress and listener to the slider. Progress is clamped to the 0 to
 * 100 range the slider uses.
 */
package nl.daldevio.android.energy.ui

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import mva3.adapter.ItemViewHolder
import nl.daldevio.android.energy.R
import nl.daldevio.android.hw.ui.view.section.row.RowBinder
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.slider.BrightnessSlider

class PercentageSliderRowBinder : RowBinder<PercentageSliderRowBinder.ViewModel, PercentageSliderRowBinder.ViewHolder>() {
    /**
     * The properties are overridden so that RowModel reads and writes this class's own fields.
     * progress defaults to 50.
     */
    data class ViewModel(
        override var drawableRes: Int? = null,
        override var title: String? = null,
        override var subtitle: String? = null,
        public var progress: Int = 50,
        public var seekBarChangeListener: SeekBar.OnSeekBarChangeListener
    ): RowModel(drawableRes = drawableRes, title = title, subtitle = subtitle)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val v = inflate(parent, R.layout.row_slider)
        return ViewHolder(v)
    }

    override fun canBindData(item: Any?): Boolean {
        return (item is ViewModel)
    }

    override fun bindViewHolder(holder: ViewHolder?, item: ViewModel?) {
        super.bindViewHolder(holder, item)

        if (item != null) {

            holder?.slider?.progress = normalizedProgress(item.progress)
            holder?.slider?.max = 100

            // Attaching the listener after the progress is set means this model's listener is not
            // told about the programmatic change.
            holder?.slider?.setOnSeekBarChangeListener(item.seekBarChangeListener)
        }
    }

    /**
     * Clamps into 0..100, so -5 becomes 0, 150 becomes 100 and 42 stays 42.
     */
    private fun normalizedProgress(progress: Int): Int {
        return when {
            progress < 0 -> 0
            progress > 100 -> 100
            else -> progress
        }
    }

    class ViewHolder(itemView: View) : RowHolder<ViewModel>(itemView) {
        val slider: BrightnessSlider = itemView.findViewById(R.id.brightnessSlider)

        /**
         * Looks the view up on each call and does nothing if the row has no subtitle view.
         */
        fun updateSubtitle(text: String) {
            itemView.findViewById<TextView?>(R.id.subtitle)?.text = text
        }
    }
}

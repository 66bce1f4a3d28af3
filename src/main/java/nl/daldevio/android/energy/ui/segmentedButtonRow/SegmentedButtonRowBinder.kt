/*
 * Binds SegmentedButtonRowModel items into a row of up to ten toggle buttons with an optional
 * title. On each bind, the holder first sets the visible button count, labels and click callback,
 * then marks the selected button, then sets the title. The holder keeps the current button count
 * as state, and selectItem reads it both on bind and on every click.
 */
package nl.daldevio.android.energy.ui.segmentedButtonRow

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder
import nl.daldevio.android.energy.R
import nl.daldevio.android.hw.ui.view.setText

class SegmentedButtonRowBinder : ItemBinder<SegmentedButtonRowModel, SegmentedButtonRowBinder.SegmentedButtonRowHolder>() {

    override fun canBindData(item: Any?): Boolean {
        return item is SegmentedButtonRowModel
    }

    override fun createViewHolder(parent: ViewGroup): SegmentedButtonRowHolder {
        val view = inflate(parent, R.layout.section_button_row)
        return SegmentedButtonRowHolder(view)
    }

    /**
     * initializeButtons must run before selectItem, because it stores the buttonCount that
     * selectItem uses to place the left, middle and right backgrounds.
     */
    override fun bindViewHolder(holder: SegmentedButtonRowHolder?, item: SegmentedButtonRowModel?) {
        if (item != null && holder != null) {
            holder.initializeButtons(item.buttonCount, item.labelRes, item.labels, item.onSelect)
            holder.selectItem(item.buttonToSelect)
            holder.setTitle(item.titleRes, item.title)
        }
    }

    class SegmentedButtonRowHolder(itemView: View) : ItemViewHolder<SegmentedButtonRowModel>(itemView) {


        private val buttons: List<Button> = MAX_BUTTON_COUNT.let { buttonCount ->
            listOf<Button>(
                itemView.findViewById(R.id.button_one),
                itemView.findViewById(R.id.button_two),
                itemView.findViewById(R.id.button_three),
                itemView.findViewById(R.id.button_four),
                itemView.findViewById(R.id.button_five),
                itemView.findViewById(R.id.button_six),
                itemView.findViewById(R.id.button_seven),
                itemView.findViewById(R.id.button_eight),
                itemView.findViewById(R.id.button_nine),
                itemView.findViewById(R.id.button_ten)
            )
        }

        /**
         * These are the same ten views as buttons, typed as TextView so labels can be set on them.
         */
        val textViews: List<TextView> = MAX_BUTTON_COUNT.let {
            listOf<TextView>(
                itemView.findViewById(R.id.button_one),
                itemView.findViewById(R.id.button_two),
                itemView.findViewById(R.id.button_three),
                itemView.findViewById(R.id.button_four),
                itemView.findViewById(R.id.button_five),
                itemView.findViewById(R.id.button_six),
                itemView.findViewById(R.id.button_seven),
                itemView.findViewById(R.id.button_eight),
                itemView.findViewById(R.id.button_nine),
                itemView.findViewById(R.id.button_ten)
            )
        }


        private val titleView: TextView = itemView.findViewById(R.id.title)

        /**
         * Updated by setButtonCount; it stays at ten until the first bind.
         */
        private var buttonCount = MAX_BUTTON_COUNT


        fun setTitle(titleRes: Int?, title: String?) {
            titleView.setText(titleRes, title)
            titleView.visibility =
                if (item.titleRes == null && item.title == null) View.GONE else View.VISIBLE
        }

        /**
         * If the count differs from the larger of the two label lists, it only logs a warning.
         * Buttons past the end of both lists get null for both label arguments.
         */
        fun initializeButtons(buttonCount: Int, labelRes: List<Int>?, labels: List<String>?, onSelect: ((Int) -> Unit)?) {
            val providedLabelSize = maxOf(labels?.size ?: 0, labelRes?.size ?: 0)
            if (buttonCount != providedLabelSize) {
                Log.w(this::class.simpleName, "Initializing $buttonCount buttons but provided $providedLabelSize labels!")
            }

            setButtonCount(buttonCount)
            setOnSelect(onSelect)

            textViews.forEachIndexed { index, textView ->
                textView?.setText(labelRes?.getOrNull(index), labels?.getOrNull(index))
            }
        }

        /**
         * Buttons below count are shown and the rest are hidden, so a count of 3 leaves buttons
         * one to three visible.
         */
        private fun setButtonCount(count: Int) {
            this.buttonCount = count

            buttons.forEachIndexed { index, button ->
                button?.visibility = if (index < count) View.VISIBLE else View.GONE
            }

        }

        /**
         * Resets the visible buttons to their unselected shapes, then gives the chosen one the
         * selected shape for its position; an index outside 0 until buttonCount gets no selected
         * shape. With buttonCount 4 and index 2, the index falls in 1..2 and takes the middle
         * drawable. With buttonCount 1, button zero is set left and then right, the middle loop is
         * empty, and index 0 takes left_selected.
         */
        fun selectItem(selectedIndex: Int) {

            buttons[0]?.setBackgroundResource(R.drawable.toggle_button_left_unselected)
            buttons[buttonCount - 1]?.setBackgroundResource(R.drawable.toggle_button_right_unselected)

            for (i in 1..buttonCount - 2) {
                buttons[i]?.setBackgroundResource(R.drawable.toggle_button_middle_unselected)
            }

            val selectedDrawable = when {
                selectedIndex == 0 -> R.drawable.toggle_button_left_selected
                selectedIndex in 1..buttonCount - 2 -> R.drawable.toggle_button_middle_selected
                selectedIndex == buttonCount - 1 -> R.drawable.toggle_button_right_selected
                else -> null
            }
            selectedDrawable?.let { buttons[selectedIndex]?.setBackgroundResource(it) }
        }

        /**
         * Each of the ten buttons gets a listener that captures its own index, restyles the row
         * and then passes the index to onSelect, if one is set.
         */
        private fun setOnSelect(onSelect: ((Int) -> Unit)?) {
            buttons.forEachIndexed { index, button ->
                button?.setOnClickListener {
                    selectItem(index)
                    onSelect?.invoke(index)
                }
            }
        }
    }

    companion object {
        private const val MAX_BUTTON_COUNT = 10
    }
}

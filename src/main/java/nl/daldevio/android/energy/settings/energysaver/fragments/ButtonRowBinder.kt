/*
 * Binds a two-button toggle row. Each bind sets both labels, installs click listeners that report
 * Left or Right to the callback, and then applies the selected or unselected backgrounds. Clicking
 * only calls the callback and never changes the backgrounds, so the highlight moves only when the
 * model's selectedButton changes and the row is bound again.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.Button

import nl.daldevio.android.energy.R
import nl.daldevio.android.hw.ui.view.section.row.RowBinder
import nl.daldevio.android.hw.ui.view.section.row.RowModel

class ButtonRowBinder : RowBinder<ButtonRowBinder.ViewModel, ButtonRowBinder.ViewHolder>() {

    override fun canBindData(item: Any?): Boolean {
        return item is ViewModel
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = inflate(parent, R.layout.two_button)
        return ViewHolder(view)
    }

    override fun bindViewHolder(holder: ViewHolder?, item: ViewModel?) {
        super.bindViewHolder(holder, item)
        if (holder != null && item != null) {
            holder.setButtonText(item.leftButtonText,item.rightButtonText)
            holder.setListener(item.callback)
            holder.setButtonColor(item.selectedButton)
        }
    }

    class ViewHolder(itemView: View) : RowBinder.RowHolder<ViewModel>(itemView) {

        private val rightButton: Button = itemView.findViewById(R.id.button_right)
        private val leftButton: Button = itemView.findViewById(R.id.button_left)

        fun setButtonColor(whichButton: WhichButton?) {
            // A null value leaves the current backgrounds untouched, which on a recycled holder
            // may be from an earlier bind; any value other than Left highlights the right button.
            if (whichButton == null) {
                return
            }
            if(whichButton == WhichButton.Left) {
                rightButton.setBackgroundResource(R.drawable.button_right_unselected)
                leftButton.setBackgroundResource(R.drawable.button_left_selected)
            }else {
                rightButton.setBackgroundResource(R.drawable.button_right_selected)
                leftButton.setBackgroundResource(R.drawable.button_left_unselected)
            }
        }

        fun setButtonText(leftButtonText: String?, rightButtonText: String?) {
            rightButton.text = rightButtonText
            leftButton.text = leftButtonText
        }

        /**
         * Listeners are replaced on each bind; with a null callback the clicks do nothing.
         */
        fun setListener(callback: ButtonSelection?) {
            rightButton.setOnClickListener { callback?.selectedButton(WhichButton.Right) }
            leftButton.setOnClickListener { callback?.selectedButton(WhichButton.Left) }
        }
    }

    /**
     * The constructor takes the right text before the left text, the reverse of setButtonText, so
     * named arguments keep the labels on the intended sides.
     */
    class ViewModel(var rightButtonText: String? = null, var leftButtonText: String? = null, var selectedButton: WhichButton? = WhichButton.Left, var callback: ButtonSelection? = null) : RowModel()

    enum class WhichButton {
        Left,
        Right
    }
}

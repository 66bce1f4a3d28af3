/*
 * Binds EditableRow models to the section_editable_row layout. It sets the edit icon, the field's
 * text, hint and editor-action listener, makes a row tap focus the field, and sizes the icon gap.
 * Each holder registers one TextWatcher when it is created, and that watcher reports edits to
 * whichever item is bound at the time.
 */
package nl.daldevio.android.hw.ui.view.section.row.editable

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.hw.ui.utilities.keyboard.focusAndShowKeyboard
import nl.daldevio.android.hw.ui.view.section.row.RowBinder

class EditableRowBinder : RowBinder<EditableRow, EditableRowBinder.EditableRowHolder>() {

    override fun canBindData(item: Any?): Boolean {
        return item is EditableRow
    }

    override fun createViewHolder(parent: ViewGroup): EditableRowHolder {
        val view = inflate(parent, R.layout.section_editable_row)
        return EditableRowHolder(view)
    }

    override fun bindViewHolder(holder: EditableRowHolder?, item: EditableRow?) {
        super.bindViewHolder(holder, item)

        holder?.let { itemHolder ->
            item?.let { rowModel ->
                itemHolder.rightDrawableView?.apply {
                    setImageResource(R.drawable.icons_ic_edit)
                    visibility = if (rowModel.rightDrawableVisible) View.VISIBLE else View.GONE
                }

                itemHolder.editText?.apply {
                    // The holder's watcher forwards this programmatic text only if the field has
                    // focus when it is set.
                    setText(rowModel.value)
                    // Replacing the listener on each bind keeps recycled holders from collecting
                    // extra listeners.
                    this.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            // Posted so the caret moves after focus handling completes, so a value
                            // of "abc" leaves the cursor at 3.
                            post { setSelection(text.length) }
                        }
                    }
                    // With neither hint set, the hint is cleared so a recycled view keeps no
                    // earlier row's hint.
                    if (rowModel.hint != null) {
                        hint = rowModel.hint
                    } else if (rowModel.hintRes != null) {
                        setHint(rowModel.hintRes)
                    } else {
                        hint = null
                    }

                    itemHolder.itemView.setOnClickListener {
                        focusAndShowKeyboard()
                    }

                    // Cleared first so that a model with no listener does not inherit the previous
                    // row's listener.
                    setOnEditorActionListener(null)
                    rowModel.onEditorAction?.let { listener ->
                        setOnEditorActionListener(listener)
                    }
                }

                adjustRightMargin(rowModel, itemHolder)
            }
        }
    }

    // 12dp gap after the leading icon, none when the row has no icon
    private fun adjustRightMargin(item: EditableRow, holder: EditableRowHolder) {
        val displayMetrics = holder.drawableView?.resources?.displayMetrics
        // At density 2.75 the margin is 12 × 2.75 = 33 px. It is 0 when there is no icon or no
        // display metrics.
        val rightMargin = if ((item.drawableRes != null || item.drawable != null) && displayMetrics != null) (12 * displayMetrics.density).toInt() else 0
        (holder.drawableView?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = rightMargin
    }

    class EditableRowHolder(itemView: View) : RowBinder.RowHolder<EditableRow>(itemView) {
        val editText: EditText? = itemView.findViewById(R.id.value)
        private var textWatcher: TextWatcher? = null

        init {
            // Reads item when each event fires, so it follows rebinding without being registered
            // again.
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(editable: Editable?) {
                    // The focus check limits callbacks to edits made while the field has focus and
                    // skips text set during binding.
                    if (editText?.hasFocus() == true) {
                        item?.afterValueChanged?.invoke(editable.toString())
                    }
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            }
            editText?.addTextChangedListener(textWatcher)
        }
    }
}

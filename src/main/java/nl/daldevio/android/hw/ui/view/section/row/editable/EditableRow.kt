package nl.daldevio.android.hw.ui.view.section.row.editable

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import nl.daldevio.android.hw.ui.view.section.row.RowModel

/**
 * value is put into the field on each bind. Edits come back through afterValueChanged. When both
 * are set, hint wins over hintRes.
 */
open class EditableRow(
   override var drawable: Drawable? = null,
   @DrawableRes override var drawableRes: Int? = null,
   override var title: String? = null,
   @StringRes override var titleRes: Int? = null,
   override var rightDrawable: Drawable? = null,
   override var rightDrawableVisible: Boolean = true,
   @StringRes val hintRes: Int? = null,
   val hint: String? = null,
   value: String? = null,
   afterValueChanged: ((String) -> Unit)? = null,
   onEditorAction: TextView.OnEditorActionListener? = null,
   // The names other callers use for the icon, the title, the value and the listeners
   drawableId: Int? = null,
   titleResId: Int? = null, labelRes: Int? = null, headerStringId: Int? = null,
   text: String? = null, field: String? = null, subtitle: String? = null,
   textChangedListener: ((String) -> Unit)? = null, textChangeListener: ((String) -> Unit)? = null,
   onTextChange: ((String) -> Unit)? = null, onTextChanged: ((String) -> Unit)? = null,
   onEdit: ((String) -> Unit)? = null,
   onEditorActionListener: TextView.OnEditorActionListener? = null,
   textOnEditorAction: TextView.OnEditorActionListener? = null
) : RowModel() {

   open val value: String? = value ?: text ?: field ?: subtitle
   open val afterValueChanged: ((String) -> Unit)? = afterValueChanged ?: textChangedListener
      ?: textChangeListener ?: onTextChange ?: onTextChanged ?: onEdit
   open val onEditorAction: TextView.OnEditorActionListener? =
      onEditorAction ?: onEditorActionListener ?: textOnEditorAction

   init {
      drawableId?.let { if (this.drawableRes == null) this.drawableRes = it }
      (titleResId ?: labelRes ?: headerStringId)?.let { if (this.titleRes == null) this.titleRes = it }
   }

   /**
    * Builds an [EditableRow] step by step: a title, the current value and its listeners.
    */
   class Builder {
      private var titleRes: Int? = null
      private var value: String? = null
      private var afterValueChanged: ((String) -> Unit)? = null
      private var onEditorAction: TextView.OnEditorActionListener? = null

      fun label(@StringRes titleRes: Int) = apply { this.titleRes = titleRes }
      fun value(value: String?) = apply { this.value = value }
      fun onValueChangedListener(listener: ((String) -> Unit)?) = apply { afterValueChanged = listener }
      fun onValueChangedAction(action: TextView.OnEditorActionListener?) = apply { onEditorAction = action }
      fun build() = EditableRow(titleRes = titleRes, value = value, afterValueChanged = afterValueChanged,
         onEditorAction = onEditorAction)
   }
}

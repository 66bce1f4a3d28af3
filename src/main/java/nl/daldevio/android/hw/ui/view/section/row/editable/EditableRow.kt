/*
 * Model for a row with a leading icon, a title, an optional edit icon and a text field.
 */
package nl.daldevio.android.hw.ui.view.section.row.editable

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import nl.daldevio.android.hw.ui.view.section.row.RowModel

/**
 * Passes nothing to RowModel and instead overrides its properties. The open members value,
 * afterValueChanged and onEditorAction can be overridden by subclasses. When both hint and hintRes
 * are set, the binder uses hint.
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
   open val value: String? = null,
   open val afterValueChanged: ((String) -> Unit)? = null,
   open val onEditorAction: TextView.OnEditorActionListener? = null
) : RowModel()

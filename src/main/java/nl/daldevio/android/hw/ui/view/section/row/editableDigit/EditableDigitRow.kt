/*
 * Holds the display data and edit callbacks for one numeric row, which EditableDigitRowBinder
 * reads when binding.
 */
package nl.daldevio.android.hw.ui.view.section.row.editableDigit

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import nl.daldevio.android.hw.ui.view.section.row.editable.EditableRow

/**
 * The binder shows a null value as 0.000, and it reports afterValueChanged only for edits made
 * while the field has focus.
 */
open class EditableDigitRow(
  override var drawable: Drawable? = null,
  @DrawableRes override var drawableRes: Int? = null,
  override var title: String? = null,
  @StringRes override var titleRes: Int? = null,
  override var rightDrawable: Drawable? = null,
  override var rightDrawableVisible: Boolean = true,
  override val value: String? = null,
  override val afterValueChanged: ((String) -> Unit)? = null,
  override val onEditorAction: TextView.OnEditorActionListener? = null
) : EditableRow()

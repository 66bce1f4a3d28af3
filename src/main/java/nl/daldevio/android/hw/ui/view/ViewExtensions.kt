package nl.daldevio.android.hw.ui.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows [text], else the string resource [textRes]; the view is hidden (GONE) when both are null.
 */
fun TextView.setText(textRes: Int?, text: CharSequence?) {
    when {
        text != null -> this.text = text
        textRes != null -> setText(textRes)
        else -> this.text = null
    }
    visibility = if (text != null || textRes != null) View.VISIBLE else View.GONE
}

/**
 * Shows [drawable], else the drawable resource [drawableRes]; the view is hidden (GONE) when both
 * are null.
 */
fun ImageView.setDrawable(drawableRes: Int?, drawable: Drawable?) {
    when {
        drawable != null -> setImageDrawable(drawable)
        drawableRes != null -> setImageResource(drawableRes)
        else -> setImageDrawable(null)
    }
    visibility = if (drawable != null || drawableRes != null) View.VISIBLE else View.GONE
}

/**
 * The text typed into the field, or null when the layout holds no field.
 */
fun TextInputLayout.getInput(): String? = editText?.text?.toString()

/*
 * A Toolbar whose title is shown in its own centred TextView. The title setters and getTitle all
 * go through titleView, so the standard title area stays empty.
 */
package nl.daldevio.android.hw.ui.view.toolbar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import nl.daldevio.android.hw.ui.R

/**
 * Toolbar die de titel in het midden toont in plaats van naast het navigatie-icoon.
 */
class HWCenteredToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * The centered title view. The standard title of the Toolbar stays empty.
     */
    val titleView: TextView = TextView(context).apply {
        // The view is single-line, bold, 17 sp and centred.
        gravity = Gravity.CENTER
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTypeface(typeface, Typeface.BOLD)
        val value = TypedValue()
        // The text colour is set only when the theme resolves hw_text_color_primary; otherwise the
        // TextView keeps its default colour.
        if (context.theme.resolveAttribute(R.attr.hw_text_color_primary, value, true)) {
            setTextColor(value.data)
        }
    }

    init {
        // The centre-gravity LayoutParams position the child in the middle of the toolbar rather
        // than after the navigation icon.
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun setTitle(title: CharSequence?) {
        // Toolbar's own constructor can call setTitle before titleView is assigned, so the safe
        // call prevents a null dereference at that point.
        @Suppress("UNNECESSARY_SAFE_CALL")
        titleView?.text = title
    }

    override fun setTitle(resId: Int) {
        titleView.setText(resId)
    }

    /**
     * Reads back the text of titleView, not the Toolbar's built-in title.
     */
    override fun getTitle(): CharSequence? = titleView.text
}

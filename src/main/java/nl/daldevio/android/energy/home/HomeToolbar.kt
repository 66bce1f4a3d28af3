/*
 * Custom toolbar that writes text, an icon and click listeners into child views it finds by id,
 * and does nothing when a view is missing. Assigning toolbarIndicator redraws the indicator chip
 * inside item_indicator. It sets the chip's text and visibility, routes its clicks, and takes the
 * text color and background from the indicator's style.
 */
package nl.daldevio.android.energy.home

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import nl.daldevio.android.energy.R

open class HomeToolbar : Toolbar {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setTitle(newValue: String) {
        findViewById<TextView>(R.id.title)?.apply {
            text = newValue
        }
    }

    fun setSubtitle(newValue: String) {
        findViewById<TextView>(R.id.subtitle)?.apply {
            text = newValue
        }
    }

    fun setSubtitleIcon(@DrawableRes newValue: Int) {
        findViewById<AppCompatImageView>(R.id.subtitle_icon)?.apply {
            setImageResource(newValue)
        }
    }

    /**
     * The same listener goes on the subtitle text, icon and tap indicator, so a tap anywhere in
     * the subtitle area reaches it. Passing null clears all three.
     */
    fun setSubtitleClickListener(listener: OnClickListener?) {
        findViewById<TextView>(R.id.subtitle)?.apply {
            setOnClickListener(listener)
        }
        findViewById<AppCompatImageView>(R.id.subtitle_icon)?.apply {
            setOnClickListener(listener)
        }
        findViewById<AppCompatImageView>(R.id.subtitle_tap_indicator)?.apply {
            setOnClickListener(listener)
        }
    }

    /**
     * The initializer sets the backing field directly and skips this setter. So the chip's views
     * are only updated when a later assignment happens.
     */
    var toolbarIndicator: ToolbarIndicator = ToolbarIndicator.None
        set(value) {
            field = value
            updateIndicatorLayout()
        }

    private fun updateIndicatorLayout() {
        findViewById<View>(R.id.item_indicator)?.apply {
            findViewById<AppCompatTextView>(R.id.text)?.apply {
                visibility = toolbarIndicator.visibility
                setText(toolbarIndicator.title)
                // The lambda reads toolbarIndicator when the tap happens, so it always calls the
                // current indicator's listener. If that listener is null, the tap does nothing.
                setOnClickListener { view ->
                    toolbarIndicator.clickListener?.onClick(view)
                }

                // Resolve the indicator's text color and background from its style
                val wrappedContext = ContextThemeWrapper(this@HomeToolbar.context, toolbarIndicator.style)
                val colorValue = TypedValue()
                // With resolveRefs set to true, a reference in tiTextColor is followed, and data
                // holds the final value used as the color.
                wrappedContext.theme.resolveAttribute(R.attr.tiTextColor, colorValue, true)

                setTextColor(colorValue.data)
                // The drawable is loaded through the wrapped context, so any theme attributes it
                // uses resolve against the indicator's style.
                background = wrappedContext.getDrawable(R.drawable.item_indicator_background)
            }
        }
    }
}

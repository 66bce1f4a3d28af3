/*
 * Parses a hex color string into a color int. If parsing fails, it falls back to the theme's
 * primary text color, and if that also fails, to white.
 */
package nl.daldevio.android.energy.util.string

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

import androidx.core.content.res.ResourcesCompat

import nl.daldevio.android.energy.R

fun String.hexToColor(context: Context): Int {
    return try {
        // "ff0000" becomes "#ff0000"; input that already starts with '#' is used unchanged.
        val hexColor = if (this.startsWith('#')) this else "#$this"
        Color.parseColor(hexColor)
    } catch (e: Throwable) {
        try {
            // Fallback to the theme color
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.hw_text_color_primary, value, true)
            ResourcesCompat.getColor(context.resources, value.resourceId, null)
        } catch (e: Throwable) {
            ResourcesCompat.getColor(context.resources, R.color.white, null)
        }
    }
}

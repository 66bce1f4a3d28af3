/*
 * Resolves a live reading's color and arrow strings into Android color values and drawables.
 */
package nl.daldevio.android.energy.home.graph

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import nl.daldevio.android.energy.R

fun LiveData.getColorInt(context: Context): Int {
    return runCatching {
        // "ff0000" gains a '#' to become "#ff0000"; a null color fails parsing.
        Color.parseColor(if (color == null || color.startsWith('#')) color else "#$color")
    }.onFailure {
        // On failure, fall back to the theme's primary text color, then to the white resource.
        return runCatching {
            val resolvedColorAttribute = TypedValue()
            context.theme.resolveAttribute(R.attr.hw_text_color_primary, resolvedColorAttribute, true)
            ResourcesCompat.getColor(context.resources, resolvedColorAttribute.resourceId, null)
        }.onFailure {
            return context.resources.getColor(R.color.white)
        }.getOrThrow()
    }.getOrThrow()
}

fun LiveData.getArrowIcon(context: Context): Drawable? {
    // Only "up" and "down" give an icon; anything else, including null, gives null.
    return when (arrow) {
        "up" -> R.drawable.ic_arrow_up
        "down" -> R.drawable.ic_arrow_down
        else -> null
    }?.let { drawableRes -> AppCompatResources.getDrawable(context, drawableRes) }
}

/*
 * String lookups on Context and Fragment that catch any failure and return null or an empty string
 * instead, plus a helper that puts a drawable inside the layered badge drawable.
 */
package nl.daldevio.android.energy.utilities

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import nl.daldevio.android.energy.R

fun Context.getStringOrNull(@StringRes id: Int, vararg formatArgs: Any): String? {
    return try {
        getString(id, *formatArgs)
    } catch (e: Throwable) {
        null
    }
}

fun Context.getStringOrEmpty(@StringRes id: Int, vararg formatArgs: Any): String {
    return try {
        getString(id, *formatArgs)
    } catch (e: Throwable) {
        // The null from the catch falls through to the elvis operator, so a failed lookup yields
        // "".
        null
    } ?: ""
}

fun Fragment.getStringOrNull(@StringRes id: Int, vararg formatArgs: Any): String? {
    return try {
        getString(id, *formatArgs)
    } catch (e: Throwable) {
        null
    }
}

fun Fragment.getStringOrEmpty(@StringRes id: Int, vararg formatArgs: Any): String {
    return try {
        getString(id, *formatArgs)
    } catch (e: Throwable) {
        null
    } ?: ""
}

fun Context.drawableWithBadge(@DrawableRes res: Int): Drawable {
    val drawable = ContextCompat.getDrawable(this, res)
    val badge = ContextCompat.getDrawable(this, R.drawable.important_icon)

    // The badge resource must be a LayerDrawable with a layer whose id is R.id.icon, otherwise
    // this cast throws.
    val layers = badge as LayerDrawable
    layers.setDrawableByLayerId(R.id.icon, drawable)

    return layers
}

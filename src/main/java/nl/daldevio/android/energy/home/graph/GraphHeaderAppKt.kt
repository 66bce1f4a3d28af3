/*
 * Maps a graph header value's arrow direction to a drawable: down, up and combined arrows each
 * pick a resource id, which is then loaded with the given context.
 */
@file:JvmName("GraphHeaderAppKt")

package nl.daldevio.android.energy.home.graph

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.type.GraphHeaderValueArrow

@Suppress("ComplexCondition")
fun GraphHeaderValueApp.iconRes(context: Context): Drawable? {
    // Any other arrow value returns null from the function at once, so no drawable lookup happens.
    val drawable = when (this.arrow) {
        GraphHeaderValueArrow.DOWN -> R.drawable.ic_arrow_down
        GraphHeaderValueArrow.UP -> R.drawable.ic_arrow_up
        GraphHeaderValueArrow.COMBINED -> R.drawable.ic_arrow_consumption
        else -> return null
    }

    return AppCompatResources.getDrawable(context, drawable)
}

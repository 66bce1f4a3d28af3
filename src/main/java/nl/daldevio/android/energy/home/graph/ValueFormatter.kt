/*
 * Turns a value into styled text for display.
 */
package nl.daldevio.android.energy.home.graph

import android.text.SpannableString

interface ValueFormatter<T> {
    fun formatToString(value: T): SpannableString
}

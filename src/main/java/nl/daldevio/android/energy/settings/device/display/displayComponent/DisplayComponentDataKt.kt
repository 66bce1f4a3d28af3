/*
 * Formats Double targets as text: removeDotZero drops a trailing ".0" (2.0 → "2");
 * formatAsCurrencyAmount gives two decimals without a locale.
 */
@file:JvmName("DisplayComponentDataKt")

package nl.daldevio.android.energy.settings.device.display.displayComponent

import java.util.Locale

internal fun Double.removeDotZero(): String {
    val strVal = this.toString()
    return strVal.dropLast(if (strVal.endsWith(".0")) 2 else 0)
}

internal fun Double.formatAsCurrencyAmount(): String {
    return String.format(null as Locale?, "%.2f", this)
}

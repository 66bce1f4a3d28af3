/*
 * Formats numbers with a fixed count of decimals via String.format in the default locale,
 * optionally prefixed by a symbol and a space, e.g. 0.123456 gives "€ 0.12346".
 */
package nl.daldevio.android.energy.util

fun Double.priceString(currencySymbol: String = "€", decimals: Int = 5): String {
    return String.format("%.${decimals}f", this).let {
        "$currencySymbol $it"
    }
}

fun String.priceString(currency: String = "EUR", currencySymbol: String, decimals: Int = 5): String {
    return String.format("%.${decimals}f", this.toDouble()).let {
        "$currencySymbol $it"
    }
}

fun Double.formatString(decimals: Int = 2): String {
    return String.format("%.${decimals}f",this)
}

/*
 * Chooses price and tariff icons and formats amounts by currency, treating NOK, DKK and SEK alike
 * as "kr".
 */
package nl.daldevio.android.energy.util.location

import androidx.annotation.DrawableRes

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.type.CurrencyCode

val kroneCurrencies = listOf(CurrencyCode.NOK, CurrencyCode.DKK, CurrencyCode.SEK)

/**
 * A null code is not in the list, so it falls to the default icon.
 */
@DrawableRes
fun getPriceDrawable(currencyCode: CurrencyCode?): Int =
    when (currencyCode) {
        in kroneCurrencies -> R.drawable.ic_price_kr
        else -> R.drawable.ic_price
    }

@DrawableRes
fun getTariffDrawable(currencyCode: CurrencyCode?): Int =
    when (currencyCode) {
        in kroneCurrencies -> R.drawable.ic_dyn_tariff_kr
        else -> R.drawable.ic_dyn_tariff
    }

/**
 * EUR puts the euro sign first and krone currencies append "kr". Any other code appends its enum
 * name, and a null currency leaves a trailing space, e.g. "12.50 ".
 */
fun addCurrencySign(amount: String, currency: CurrencyCode?): String =
    when (currency) {
        CurrencyCode.EUR -> "€ $amount"
        in kroneCurrencies -> "$amount kr"
        else -> "$amount ${currency?.name.orEmpty()}"
    }

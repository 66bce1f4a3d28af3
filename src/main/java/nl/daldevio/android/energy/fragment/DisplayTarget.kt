/*
 * Target to display: a string value with its unit and an optional currency code.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.DisplayValueUnit

interface DisplayTarget {

  val currencyCode: CurrencyCode?

  val unit: DisplayValueUnit

  /**
   * Kept as a string, so it is not parsed here.
   */
  val value: String
}

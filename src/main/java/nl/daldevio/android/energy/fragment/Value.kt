/*
 * Shared shape for a displayable value: nullable raw and display strings, a currency, a visibility
 * flag and a label.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.CurrencyCode

interface Value {
  val value: String?

  val displayValue: String?

  val currencyCode: CurrencyCode

  val isHidden: Boolean

  val displayName: String
}

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import nl.daldevio.android.energy.type.adapter.CurrencyCode_ResponseAdapter

class TariffValueMoneyBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  private val currencyCodeProperty: BuilderProperty<CurrencyCode> = BuilderProperty(CurrencyCode_ResponseAdapter)

  /**
   * These fields share __fields, keyed by property name.
   */
  private val displayNameFields: MutableMap<String, Any?> = __fields

  private val displayValueFields: MutableMap<String, Any?> = __fields

  private val isHiddenFields: MutableMap<String, Any?> = __fields

  /**
   * The value is nullable; a null is still stored under the key.
   */
  private val valueProperty: BuilderProperty<String?> = BuilderProperty(StringAdapter.nullable())

  /**
   * Currency of the value
   */
  var currencyCode: CurrencyCode by currencyCodeProperty

  /**
   * Display name for the value
   */
  var displayName: String by displayNameFields

  /**
   * Preformatted value representation to use to display the value
   */
  var displayValue: String? by displayValueFields

  /**
   * true if the value should not be shown in the interface
   */
  var isHidden: Boolean by isHiddenFields

  /**
   * The value of this item as a string
   */
  var `value`: String? by valueProperty

  fun build(): TariffValueMoneyMap = TariffValueMoneyMap(__fields)
}

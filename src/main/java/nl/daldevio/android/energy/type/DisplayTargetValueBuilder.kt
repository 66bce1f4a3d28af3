/*
 * Records a DisplayTargetValue's currency code, unit and value in the inherited __fields map, each
 * going through its response adapter, and wraps that map in build.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

import nl.daldevio.android.energy.type.adapter.CurrencyCode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.DisplayValueUnit_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable

class DisplayTargetValueBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * The only nullable field here, so its adapter is wrapped with nullable().
   */
  var currencyCode: CurrencyCode? by BuilderProperty<CurrencyCode?>(CurrencyCode_ResponseAdapter.nullable())

  var unit: DisplayValueUnit by BuilderProperty(DisplayValueUnit_ResponseAdapter)

  var value: String by BuilderProperty(StringAdapter)

  /**
   * Wraps the same map, not a copy, so setter calls made on this builder afterwards still show
   * through.
   */
  fun build(): DisplayTargetValueMap = DisplayTargetValueMap(__fields)
}

/*
 * Collects displayValue, isSelected and value in the inherited field map and wraps that map as an
 * AvailableVatPercentageMap. displayValue and isSelected read and write map entries directly,
 * while value goes through BuilderProperty with StringAdapter.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class AvailableVatPercentageBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  private val displayValueDelegate: MutableMap<String, Any?> = __fields

  private val isSelectedDelegate: MutableMap<String, Any?> = __fields

  /**
   * The type is nullable, but getValue still throws until some value, even null, has been put
   * under this key.
   */
  var displayValue: String?
    get() = displayValueDelegate.getValue("displayValue") as String?
    set(`value`) {
      displayValueDelegate.put("displayValue", value)
    }

  var isSelected: Boolean
    get() = isSelectedDelegate.getValue("isSelected") as Boolean
    set(`value`) {
      isSelectedDelegate.put("isSelected", value)
    }

  var value: String by BuilderProperty(StringAdapter)

  fun build(): AvailableVatPercentageMap = AvailableVatPercentageMap(__fields)
}

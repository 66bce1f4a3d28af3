/*
 * Stores isSelected and marketArea as keyed entries in the field map inherited from ObjectBuilder.
 * build then wraps that same map as an AvailableMarketAreaMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class AvailableMarketAreaBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Both delegates refer to the same __fields map, so each property is only an entry under its own
   * key.
   */
  private val isSelectedDelegate: MutableMap<String, Any?> = __fields

  private val marketAreaDelegate: MutableMap<String, Any?> = __fields

  /**
   * Reading this before it is set throws, because getValue fails on a missing key.
   */
  var isSelected: Boolean
    get() = isSelectedDelegate.getValue("isSelected") as Boolean
    set(`value`) {
      isSelectedDelegate.put("isSelected", value)
    }

  var marketArea: String
    get() = marketAreaDelegate.getValue("marketArea") as String
    set(`value`) {
      marketAreaDelegate.put("marketArea", value)
    }

  /**
   * The map is passed straight to the wrapper, which delegates to it without copying.
   */
  fun build(): AvailableMarketAreaMap = AvailableMarketAreaMap(__fields)
}

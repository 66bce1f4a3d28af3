/*
 * Gathers fixed-rate fields in the builder's shared field map and wraps that map as a
 * TariffRateFixedMap. Each typed property is delegated to the map, so the property name is the key
 * and setting a property writes that key. Set the properties before calling build.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class TariffRateFixedBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * All five of these maps refer to the same __fields instance, so every property reads and writes
   * one map.
   */
  private val displayNameMap: MutableMap<String, Any?> = this.__fields

  private val footerTextMap: MutableMap<String, Any?> = this.__fields

  private val isSelectedMap: MutableMap<String, Any?> = this.__fields

  private val offPeakRateMap: MutableMap<String, Any?> = this.__fields

  private val regularRateMap: MutableMap<String, Any?> = this.__fields

  /**
   * Reading a non-nullable property such as this before it is set throws NoSuchElementException,
   * because the map has no such key.
   */
  var displayName: String by displayNameMap

  var footerText: String? by footerTextMap

  var isSelected: Boolean by isSelectedMap

  var offPeakRate: TariffValueMoneyMap? by offPeakRateMap

  var regularRate: TariffValueMoneyMap by regularRateMap

  /**
   * Properties that were never set are simply absent from the map passed on.
   */
  fun build(): TariffRateFixedMap = TariffRateFixedMap(__fields)
}

/*
 * Collects payload fields into the inherited __fields map, then wraps that map as a
 * DeleteSolarInverterPayloadMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class DeleteSolarInverterPayloadBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Stored under the "home" key; reading it before setting it throws, because map delegation finds
   * no value.
   */
  var home: HomeMap by __fields

  fun build(): DeleteSolarInverterPayloadMap = DeleteSolarInverterPayloadMap(__fields = __fields)
}

/*
 * Gathers CreateSolarTaskPayload fields in the inherited __fields map, then wraps that map as a
 * CreateSolarTaskPayloadMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class CreateSolarTaskPayloadBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Stored under the key solarTask in __fields. Reading it before it is set throws.
   */
  var solarTask: SolarTaskMap by __fields

  fun build(): CreateSolarTaskPayloadMap = CreateSolarTaskPayloadMap(__fields)
}

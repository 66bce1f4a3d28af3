/*
 * Collects payload fields in the inherited field map, then wraps them as an
 * UpdateSolarTaskPayloadMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * Updating a solar task
 */
class UpdateSolarTaskPayloadBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  /**
   * Reads and writes the "solarTask" entry of the field map.
   */
  var solarTask: SolarTaskMap by __fields

  fun build(): UpdateSolarTaskPayloadMap = UpdateSolarTaskPayloadMap(__fields)
}

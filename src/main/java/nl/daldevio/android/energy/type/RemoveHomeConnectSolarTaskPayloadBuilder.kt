/*
 * Collects payload fields in the inherited __fields map, and build wraps that same map in a
 * RemoveHomeConnectSolarTaskPayloadMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class RemoveHomeConnectSolarTaskPayloadBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Takes an already built HomeConnectSolarTaskMap, stored under the key homeConnectSolarTask;
   * reading it before assignment throws.
   */
  var homeConnectSolarTask: HomeConnectSolarTaskMap by __fields

  fun build(): RemoveHomeConnectSolarTaskPayloadMap {
    return RemoveHomeConnectSolarTaskPayloadMap(__fields)
  }
}

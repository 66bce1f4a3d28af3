package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * Update Home Connect solar task response
 */
class UpdateHomeConnectSolarTaskPayloadBuilder(customScalarAdapters: CustomScalarAdapters) :
  ObjectBuilder(customScalarAdapters) {
  /**
   * The Home Connect solar task
   */
  var homeConnectSolarTask: HomeConnectSolarTaskMap by __fields

  /**
   * Wraps the collected fields; homeConnectSolarTask becomes a key only once assigned, otherwise
   * it stays absent.
   */
  fun build(): UpdateHomeConnectSolarTaskPayloadMap = UpdateHomeConnectSolarTaskPayloadMap(__fields)
}

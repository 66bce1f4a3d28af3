/*
 * Collects a solar task creation response's fields in a map, then wraps that map as the result.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class CreateHomeConnectSolarTaskPayloadBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {

  /**
   * Stored in the field map under its property name; reading it before it is set throws.
   */
  public var homeConnectSolarTask: HomeConnectSolarTaskMap by __fields

  public fun build(): CreateHomeConnectSolarTaskPayloadMap =
      CreateHomeConnectSolarTaskPayloadMap(__fields)
}

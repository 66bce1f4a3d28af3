/*
 * Collects a tariff task creation response's fields in a map, then wraps that map as the result.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class CreateHomeConnectTariffTaskPayloadBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {

  /**
   * Stored under key tariffTask; reading it before it is set throws.
   */
  public var tariffTask: HomeConnectTariffTaskMap by __fields

  public fun build(): CreateHomeConnectTariffTaskPayloadMap =
      CreateHomeConnectTariffTaskPayloadMap(__fields)
}

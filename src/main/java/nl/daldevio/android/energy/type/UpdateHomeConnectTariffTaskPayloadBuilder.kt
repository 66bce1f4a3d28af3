/*
 * Collects payload fields in the inherited __fields map and wraps them in a payload map on build.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class UpdateHomeConnectTariffTaskPayloadBuilder(
    customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Kept in __fields under the key tariffTask, so reading it before it is set throws.
   */
  var tariffTask: HomeConnectTariffTaskMap by __fields

  /**
   * Builds an [UpdateHomeConnectTariffTaskPayloadMap] from the collected fields.
   */
  public fun build(): UpdateHomeConnectTariffTaskPayloadMap = UpdateHomeConnectTariffTaskPayloadMap(__fields)
}

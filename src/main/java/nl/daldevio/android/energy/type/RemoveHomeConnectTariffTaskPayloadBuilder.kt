/*
 * Collects payload fields in the inherited __fields map and wraps that map as a
 * RemoveHomeConnectTariffTaskPayloadMap on build.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

@ApolloExperimental
class RemoveHomeConnectTariffTaskPayloadBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Stored under the key "tariffTask"; reading it before it is set throws.
   */
  var tariffTask: HomeConnectTariffTaskMap by __fields

  fun build(): RemoveHomeConnectTariffTaskPayloadMap = RemoveHomeConnectTariffTaskPayloadMap(__fields)
}

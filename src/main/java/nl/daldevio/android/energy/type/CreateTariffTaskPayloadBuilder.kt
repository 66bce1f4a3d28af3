/*
 * Gathers CreateTariffTaskPayload fields in the inherited __fields map, then wraps that map as a
 * CreateTariffTaskPayloadMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class CreateTariffTaskPayloadBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Stored under the key tariffTask in __fields. Reading it before it is set throws.
   */
  var tariffTask: TariffTaskMap by __fields

  fun build(): CreateTariffTaskPayloadMap = CreateTariffTaskPayloadMap(__fields)
}

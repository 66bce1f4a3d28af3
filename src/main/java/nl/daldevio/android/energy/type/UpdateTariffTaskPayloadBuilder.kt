/*
 * Collects the fields of an UpdateTariffTaskPayload object: setting tariffTask writes into the
 * inherited __fields map, and build hands that map to UpdateTariffTaskPayloadMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class UpdateTariffTaskPayloadBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var tariffTask: TariffTaskMap by __fields

  fun build(): UpdateTariffTaskPayloadMap = UpdateTariffTaskPayloadMap(__fields)
}

/*
 * Assembles a RemoveTariffTaskPayload as a string-keyed map: assigning tariffTask stores it in the
 * inherited __fields map under that key, and build wraps that map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier")

class RemoveTariffTaskPayloadBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var tariffTask: TariffTaskMap by __fields

  public fun build(): RemoveTariffTaskPayloadMap = RemoveTariffTaskPayloadMap(__fields)
}

/*
 * Assembles a RemoveSolarTaskPayload as a string-keyed map: assigning solarTask stores it in the
 * inherited __fields map under that key, and build wraps that map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier")

class RemoveSolarTaskPayloadBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var solarTask: SolarTaskMap by __fields

  public fun build(): RemoveSolarTaskPayloadMap = RemoveSolarTaskPayloadMap(__fields)
}

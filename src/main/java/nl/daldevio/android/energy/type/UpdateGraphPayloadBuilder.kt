/*
 * Collects UpdateGraphPayload fields in the inherited __fields map and wraps them in an
 * UpdateGraphPayloadMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class UpdateGraphPayloadBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Nullable, yet reads throw until it is assigned, even as null.
   */
  var graph: GraphMap? by __fields

  fun build(): UpdateGraphPayloadMap = UpdateGraphPayloadMap(__fields)
}

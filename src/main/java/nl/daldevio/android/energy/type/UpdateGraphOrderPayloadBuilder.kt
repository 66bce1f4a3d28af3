/*
 * Collects UpdateGraphOrderPayload fields in the inherited __fields map, and build wraps that map
 * as the result.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class UpdateGraphOrderPayloadBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Delegated to __fields, so reading graphs before it is assigned throws.
   */
  var graphs: List<GraphMap> by __fields

  fun build(): UpdateGraphOrderPayloadMap = UpdateGraphOrderPayloadMap(__fields)
}

/*
 * Stores header fields in the inherited field map, and build wraps that map as a GraphHeaderMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class GraphHeaderBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters = customScalarAdapters) {

  /**
   * Although it is nullable, it must still be set before it is read.
   */
  public var costs: String? by __fields

  public var isSingleValue: Boolean by __fields

  public var values: List<GraphHeaderValueMap> by __fields

  public fun build(): GraphHeaderMap = GraphHeaderMap(__fields)
}

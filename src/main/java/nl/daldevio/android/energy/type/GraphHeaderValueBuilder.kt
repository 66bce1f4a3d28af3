/*
 * Stores the GraphHeaderValue fields as entries of the map inherited from ObjectBuilder, and build
 * then wraps that map as a GraphHeaderValueMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable

import nl.daldevio.android.energy.type.adapter.GraphHeaderValueArrow_ResponseAdapter

@Suppress("RemoveRedundantQualifierName")
public class GraphHeaderValueBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Unlike the others, arrow passes through the nullable arrow response adapter.
   */
  public var arrow: GraphHeaderValueArrow? by BuilderProperty(GraphHeaderValueArrow_ResponseAdapter.nullable())

  /**
   * Reading color before assigning it throws, because the map delegate finds no key.
   */
  public var color: String by __fields

  public var unit: String? by __fields

  public var value: String? by __fields

  public fun build(): GraphHeaderValueMap = GraphHeaderValueMap(__fields)
}

/*
 * Collects Graph fields in the inherited __fields map and wraps that map in a GraphMap on build.
 * Most properties read and write the map directly under their own names. Icon and type instead
 * pass through BuilderProperty with their response adapters, so their values are converted rather
 * than stored as they are.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter

public class GraphBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters = customScalarAdapters) {

  /**
   * A map-delegated property throws if it is read before it is set, even a nullable one like this.
   */
  public var header: GraphHeaderMap? by __fields

  public var icon: Icon by BuilderProperty<Icon>(Icon_ResponseAdapter)

  public var identifier: String by __fields

  public var isEnabled: Boolean by __fields

  public var name: String? by __fields

  public var requiresEnergyPlus: Boolean by __fields

  public var source: SourceMap by __fields

  public var subgraphs: List<GraphMap> by __fields

  public var type: GraphType by BuilderProperty<GraphType>(GraphType_ResponseAdapter)

  public var usedDevices: List<UsedSourceDeviceMap> by __fields

  public fun build(): GraphMap = GraphMap(__fields)
}

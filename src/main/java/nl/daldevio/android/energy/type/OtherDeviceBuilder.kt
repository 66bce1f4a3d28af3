/*
 * Collects a device's fields into the inherited field map, keyed by property name, and build then
 * wraps that map as an OtherDeviceMap; assign the required properties before reading them.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter

public class OtherDeviceBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Because this property is delegated to a map, reading it before it has been assigned throws
   * NoSuchElementException.
   */
  public var identifier: String by __fields

  public var name: String? by __fields

  public var type: String by __fields

  /**
   * Values are converted through the response adapter on each set and get, and the map stores them
   * in JSON form.
   */
  public var onlineState: DeviceOnlineState? by BuilderProperty(DeviceOnlineState_ResponseAdapter.nullable())

  public var graphType: GraphType? by BuilderProperty(GraphType_ResponseAdapter.nullable())

  public var icon: Icon by BuilderProperty(Icon_ResponseAdapter)

  public var sources: List<SourceMap> by __fields

  public var taskTemplate: ITaskMap? by __fields

  public fun build(): OtherDeviceMap = OtherDeviceMap(__fields)
}

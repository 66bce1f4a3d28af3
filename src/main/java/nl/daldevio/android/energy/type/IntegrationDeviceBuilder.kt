/*
 * Gathers IntegrationDevice fields through properties and turns them into an IntegrationDeviceMap.
 * Most properties read and write the shared __fields map directly, while graphType, icon and
 * onlineState go through response adapters. buildIntegrationDevice sets __typename, runs the
 * caller's block on this builder, then calls build.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter

class IntegrationDeviceBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var brand: String? by __fields

  public var details: IntegrationDeviceDetailsMap? by __fields

  /**
   * Wrapped in nullable() so that a null graphType can pass through the adapter.
   */
  public var graphType: GraphType? by BuilderProperty(GraphType_ResponseAdapter.nullable())

  /**
   * Unlike graphType, this adapter is not wrapped in nullable(), which matches the non-null Icon
   * type.
   */
  public var icon: Icon by BuilderProperty(Icon_ResponseAdapter)

  public var identifier: String by __fields

  public var model: String? by __fields

  public var name: String? by __fields

  public var onlineState: DeviceOnlineState? by BuilderProperty(DeviceOnlineState_ResponseAdapter.nullable())

  public var sources: List<SourceMap> by __fields

  public var supportsHomeConnectSolarTask: Boolean by __fields

  public var supportsHomeConnectTariffTask: Boolean by __fields

  public var supportsMeasurementTask: Boolean by __fields

  public var supportsSolarTask: Boolean by __fields

  public var supportsTariffTask: Boolean by __fields

  public var supportsTimerTask: Boolean by __fields

  public var taskTemplate: ITaskMap? by __fields

  public var tasks: List<ITaskMap> by __fields

  public var type: String by __fields

  /**
   * Passes the builder's own __fields map to IntegrationDeviceMap, so properties never set in the
   * block have no key in the result.
   */
  fun build(): IntegrationDeviceMap = IntegrationDeviceMap(__fields)
}

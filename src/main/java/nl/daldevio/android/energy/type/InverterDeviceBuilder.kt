/*
 * Collects the field values of a solar inverter device and wraps them in an InverterDeviceMap when
 * build is called. Properties delegated to BuilderProperty pass their values through the named
 * response adapter. Properties delegated to __fields are stored under their own names in the same
 * map that build later hands over.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.SolarInverterPlatform_ResponseAdapter

public class InverterDeviceBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * The nullable adapter lets graphType be set to null, while icon and platform use plain adapters
   * and so take non-null values.
   */
  public var graphType: GraphType? by BuilderProperty(GraphType_ResponseAdapter.nullable())

  public var icon: Icon by BuilderProperty(Icon_ResponseAdapter)

  /**
   * Properties delegated to __fields keep the value as given, with no adapter conversion.
   */
  public var identifier: String by __fields

  public var name: String? by __fields

  public var onlineState: DeviceOnlineState? by
      BuilderProperty(DeviceOnlineState_ResponseAdapter.nullable())

  public var platform: SolarInverterPlatform by BuilderProperty(SolarInverterPlatform_ResponseAdapter)

  public var readings: List<ReadingMap>? by __fields

  public var sources: List<SourceMap> by __fields

  public var subtitle: String by __fields

  public var type: String by __fields

  public var supportsHomeConnectSolarTask: Boolean by __fields

  public var supportsHomeConnectTariffTask: Boolean by __fields

  public var supportsMeasurementTask: Boolean by __fields

  public var supportsSolarTask: Boolean by __fields

  public var supportsTariffTask: Boolean by __fields

  public var supportsTimerTask: Boolean by __fields

  public var taskTemplate: ITaskMap? by __fields

  public var tasks: List<ITaskMap> by __fields

  /**
   * Hands the collected __fields to InverterDeviceMap, which exposes them as its own Map contents.
   */
  public fun build(): InverterDeviceMap = InverterDeviceMap(
      __fields = __fields,
  )
}

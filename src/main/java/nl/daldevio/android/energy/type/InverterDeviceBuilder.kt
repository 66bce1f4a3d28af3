package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.SolarInverterPlatform_ResponseAdapter

/**
 * Fields live in one map keyed by GraphQL field name. Reading a non-null property whose key was
 * never set throws rather than returning a default.
 */
public class InverterDeviceBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Enum-valued fields pass through their response adapter when set. The Nullable wrapper lets
   * null be stored as well.
   */
  public var graphType: GraphType? by BuilderProperty(GraphType_ResponseAdapter.nullable())

  public var icon: Icon by BuilderProperty(Icon_ResponseAdapter)

  public var identifier: String by get__fields()

  public var name: String? by get__fields()

  public var onlineState: DeviceOnlineState? by
      BuilderProperty(DeviceOnlineState_ResponseAdapter.nullable())

  public var platform: SolarInverterPlatform by BuilderProperty(SolarInverterPlatform_ResponseAdapter)

  public var readings: List<ReadingMap>? by get__fields()

  public var sources: List<SourceMap> by get__fields()

  public var subtitle: String by get__fields()

  public var type: String by get__fields()

  public var supportsHomeConnectSolarTask: Boolean by get__fields()

  public var supportsHomeConnectTariffTask: Boolean by get__fields()

  public var supportsMeasurementTask: Boolean by get__fields()

  public var supportsSolarTask: Boolean by get__fields()

  public var supportsTariffTask: Boolean by get__fields()

  public var supportsTimerTask: Boolean by get__fields()

  public var taskTemplate: ITaskMap? by get__fields()

  public var tasks: List<ITaskMap> by get__fields()

  /**
   * Wraps the current map as is, so fields never assigned stay absent.
   */
  public fun build(): InverterDeviceMap = InverterDeviceMap(
      __fields = get__fields(),
  )
}

/*
 * Collects field values for a CloudDevice object and turns them into a CloudDeviceMap. Most
 * properties are stored in the inherited __fields map under their own property name through Kotlin
 * map delegation. The exceptions are onlineState, graphType and icon, which go through a
 * BuilderProperty built on a response adapter. Callers assign the properties they need and then
 * call build, which passes __fields to the CloudDeviceMap constructor.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable

import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter

class CloudDeviceBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Every MutableMap delegate here is the same inherited __fields map, so the separate fields are
   * only aliases. Each delegated property is keyed by its own name; for example, setting
   * identifier = "a1" stores "a1" under "identifier".
   */
  private val identifierDelegate: MutableMap<String, Any?> = __fields

  private val modelDelegate: MutableMap<String, Any?> = __fields

  private val nameDelegate: MutableMap<String, Any?> = __fields

  private val typeDelegate: MutableMap<String, Any?> = __fields

  private val versionDelegate: MutableMap<String, Any?> = __fields

  private val wifiSSIDDelegate: MutableMap<String, Any?> = __fields

  private val wifiStrengthDelegate: MutableMap<String, Any?> = __fields

  /**
   * Wraps the nullable form of the adapter so onlineState can hold null, unlike iconDelegate,
   * which uses its adapter as is.
   */
  private val onlineStateDelegate: BuilderProperty<DeviceOnlineState?> =
      BuilderProperty<DeviceOnlineState?>(`DeviceOnlineState_ResponseAdapter`.nullable()
          as Adapter<DeviceOnlineState?>)

  private val statusMessagesDelegate: MutableMap<String, Any?> =
      __fields

  private val areasDelegate: MutableMap<String, Any?> = __fields

  private val controlledByDelegate: MutableMap<String, Any?> = __fields

  private val emsDetailsDelegate: MutableMap<String, Any?> = __fields

  private val graphTypeDelegate: BuilderProperty<GraphType?> =
      BuilderProperty<GraphType?>(`GraphType_ResponseAdapter`.nullable() as
      Adapter<GraphType?>)

  /**
   * Not made nullable, matching the non-null icon property.
   */
  private val iconDelegate: BuilderProperty<Icon> = BuilderProperty<Icon>(`Icon_ResponseAdapter`
      as Adapter<Icon>)

  private val selectedAreaDelegate: MutableMap<String, Any?> = __fields

  private val sourcesDelegate: MutableMap<String, Any?> = __fields

  private val peakUsageWattsDelegate: MutableMap<String, Any?> = __fields

  private val supportsHomeConnectSolarTaskDelegate: MutableMap<String, Any?> =
      __fields

  private val supportsHomeConnectTariffTaskDelegate: MutableMap<String, Any?> =
      __fields

  private val supportsMeasurementTaskDelegate: MutableMap<String, Any?> =
      __fields

  private val supportsSolarTaskDelegate: MutableMap<String, Any?> = __fields

  private val supportsTariffTaskDelegate: MutableMap<String, Any?> = __fields

  private val supportsTimerTaskDelegate: MutableMap<String, Any?> = __fields

  private val taskTemplateDelegate: MutableMap<String, Any?> = __fields

  private val tasksDelegate: MutableMap<String, Any?> = __fields

  /**
   * Reading a map-delegated property before it is set throws NoSuchElementException, because
   * Kotlin's map delegate finds no key. A nullable type does not change this, so a model that was
   * never set fails on read instead of returning null.
   */
  public var identifier: kotlin.String by identifierDelegate

  public var model: kotlin.String? by modelDelegate

  public var name: kotlin.String? by nameDelegate

  public var type: kotlin.String by typeDelegate

  public var version: kotlin.String? by versionDelegate

  public var wifiSSID: kotlin.String? by wifiSSIDDelegate

  public var wifiStrength: kotlin.Int? by wifiStrengthDelegate

  public var onlineState: DeviceOnlineState? by onlineStateDelegate

  /**
   * Nested objects are stored as their Map types, such as CloudDeviceMap for controlledBy, not as
   * builders.
   */
  public var statusMessages: List<DeviceStatusMessageMap>? by statusMessagesDelegate

  public var areas: List<SelectableAreaMap>? by areasDelegate

  public var controlledBy: CloudDeviceMap? by controlledByDelegate

  public var emsDetails: EmsDetailsMap? by emsDetailsDelegate

  public var graphType: GraphType? by graphTypeDelegate

  public var icon: Icon by iconDelegate

  public var selectedArea: SelectableAreaMap? by selectedAreaDelegate

  public var sources: List<SourceMap> by sourcesDelegate

  public var peakUsageWatts: kotlin.Int? by peakUsageWattsDelegate

  public var supportsHomeConnectSolarTask: kotlin.Boolean by supportsHomeConnectSolarTaskDelegate

  public var supportsHomeConnectTariffTask: kotlin.Boolean by supportsHomeConnectTariffTaskDelegate

  public var supportsMeasurementTask: kotlin.Boolean by supportsMeasurementTaskDelegate

  public var supportsSolarTask: kotlin.Boolean by supportsSolarTaskDelegate

  public var supportsTariffTask: kotlin.Boolean by supportsTariffTaskDelegate

  public var supportsTimerTask: kotlin.Boolean by supportsTimerTaskDelegate

  public var taskTemplate: ITaskMap? by taskTemplateDelegate

  public var tasks: List<ITaskMap> by tasksDelegate

  /**
   * Passes __fields as it stands, so any key not assigned before this call is simply absent from
   * the result.
   */
  fun build(): CloudDeviceMap = CloudDeviceMap(__fields)
}

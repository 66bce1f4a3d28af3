/*
 * Collects the fields of a Source object into the `__fields` map inherited from `ObjectBuilder`,
 * then wraps that map in a `SourceMap`. Plain properties read and write `__fields` directly, keyed
 * by their own property names. The enum-typed properties `graphType`, `icon`, `measurementType`
 * and `powerProfile` instead go through `BuilderProperty` delegates, each built from a response
 * adapter. Setters can be called in any order, and values accumulate until `build()` is called.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable

import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.MeasurementType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.PowerProfile_ResponseAdapter

class SourceBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Each `*Delegate` field that is just `__fields` relies on Kotlin's map delegation, which stores
   * the value under the property's name. For example, `availableDisplayViews` lands under the key
   * "availableDisplayViews".
   */
  private val availableDisplayViewsDelegate: MutableMap<String, Any?> =
      __fields

  /**
   * Reading a map-delegated property before it was set throws `NoSuchElementException`, even for
   * nullable ones like `device`. Null comes back only after null was explicitly stored.
   */
  var availableDisplayViews: List<DisplayViewForSourceMap> by availableDisplayViewsDelegate

  private val deviceDelegate: MutableMap<String, Any?> = __fields

  var device: DeviceMap? by deviceDelegate

  private val deviceIdentifierDelegate: MutableMap<String, Any?> = __fields

  var deviceIdentifier: String? by deviceIdentifierDelegate

  private val graphDelegate: MutableMap<String, Any?> = __fields

  var graph: GraphMap? by graphDelegate

  private val graphIdentifierDelegate: MutableMap<String, Any?> = __fields

  var graphIdentifier: String? by graphIdentifierDelegate

  /**
   * The adapter is wrapped with `nullable()` so `graphType` can hold null, while `icon` and
   * `measurementType` use the bare adapter and are non-null.
   */
  private val graphTypeDelegate: BuilderProperty<GraphType?> =
      BuilderProperty(GraphType_ResponseAdapter.nullable())

  var graphType: GraphType? by graphTypeDelegate

  private val iconDelegate: BuilderProperty<Icon> =
      BuilderProperty(Icon_ResponseAdapter)

  var icon: Icon by iconDelegate

  private val identifierDelegate: MutableMap<String, Any?> = __fields

  var identifier: String by identifierDelegate

  private val measurementTypeDelegate: BuilderProperty<MeasurementType> =
      BuilderProperty(MeasurementType_ResponseAdapter)

  var measurementType: MeasurementType by measurementTypeDelegate

  private val measurementTypesDelegate: MutableMap<String, Any?> =
      __fields

  var measurementTypes: List<MeasurementTypeDetailsMap>? by measurementTypesDelegate

  private val nameDelegate: MutableMap<String, Any?> = __fields

  var name: String? by nameDelegate

  private val powerProfileDelegate: BuilderProperty<PowerProfile?> =
      BuilderProperty(PowerProfile_ResponseAdapter.nullable())

  var powerProfile: PowerProfile? by powerProfileDelegate

  private val powerProfilesDelegate: MutableMap<String, Any?> =
      __fields

  var powerProfiles: List<PowerProfileDetailsMap>? by powerProfilesDelegate

  private val supportsDataExportDelegate: MutableMap<String, Any?> =
      __fields

  var supportsDataExport: Boolean by supportsDataExportDelegate

  private val supportsLiveDataDelegate: MutableMap<String, Any?> = __fields

  var supportsLiveData: Boolean by supportsLiveDataDelegate

  private val supportsThreePhasesDelegate: MutableMap<String, Any?> =
      __fields

  var supportsThreePhases: Boolean by supportsThreePhasesDelegate

  private val typeDelegate: MutableMap<String, Any?> = __fields

  var type: String? by typeDelegate

  private val usedDevicesDelegate: MutableMap<String, Any?> =
      __fields

  /**
   * `build()` never reads this or any other property, so non-null lists like `usedDevices` are not
   * checked for presence when the map is built.
   */
  var usedDevices: List<UsedSourceDeviceMap> by usedDevicesDelegate

  private val notificationSettingsDelegate: MutableMap<String, Any?> =
      __fields

  var notificationSettings: List<NotificationSettingMap> by notificationSettingsDelegate

  private val supportsMeasurementNotificationDelegate: MutableMap<String, Any?> =
      __fields

  var supportsMeasurementNotification: Boolean by supportsMeasurementNotificationDelegate

  /**
   * Map-delegated properties that were never assigned are absent keys in the resulting
   * `SourceMap`, not null entries.
   */
  fun build(): SourceMap = SourceMap(__fields)
}

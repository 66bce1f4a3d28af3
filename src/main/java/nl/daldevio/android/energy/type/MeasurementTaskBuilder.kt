/*
 * Collects a MeasurementTask's fields in the inherited __fields map and wraps that map as a
 * MeasurementTaskMap. Strings, booleans and condition maps are read and written through Kotlin's
 * map delegate, keyed by property name. days, deviceAction and type instead go through a
 * BuilderProperty that holds the matching response adapter. Each accessor passes this builder and
 * its own property reference, so every value lands in the one map that build() hands over.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.list
import nl.daldevio.android.energy.type.adapter.PowerState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerDay_ResponseAdapter

class MeasurementTaskBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  // Plain values are stored directly in the builder's field map.
  private val actionDeviceIdentifierDelegate: MutableMap<String, Any?> = __fields

  /**
   * TimerDay_ResponseAdapter.list() gives one adapter for the whole list that applies the element
   * adapter to each entry.
   */
  private val daysDelegate: BuilderProperty<List<TimerDay>> =
      BuilderProperty<List<TimerDay>>(TimerDay_ResponseAdapter.list())

  private val deviceActionDelegate: BuilderProperty<PowerState> =
      BuilderProperty<PowerState>(PowerState_ResponseAdapter )

  /**
   * An assigned null for endTimeCondition or startTimeCondition is still put into the map under
   * the property name, so the key exists with a null value.
   */
  private val endTimeConditionDelegate: MutableMap<String, Any?> = __fields

  private val identifierDelegate: MutableMap<String, Any?> = __fields

  private val isEnabledDelegate: MutableMap<String, Any?> = __fields

  private val measurementConditionDelegate: MutableMap<String, Any?> = __fields

  private val startTimeConditionDelegate: MutableMap<String, Any?> = __fields

  private val subtitleDelegate: MutableMap<String, Any?> = __fields

  private val titleDelegate: MutableMap<String, Any?> = __fields

  private val typeDelegate: BuilderProperty<TaskType> =
      BuilderProperty<TaskType>(TaskType_ResponseAdapter )

  /**
   * The key comes from the property reference, here "actionDeviceIdentifier", so renaming a
   * property changes the key it reads and writes in __fields.
   */
  var actionDeviceIdentifier: String
      get() = actionDeviceIdentifierDelegate.getValue(this, ::actionDeviceIdentifier)
      set(`value`) {
      actionDeviceIdentifierDelegate.setValue(this, ::actionDeviceIdentifier, value)
    }

  var days: List<TimerDay>
      get()  = daysDelegate.getValue(this, ::days)
      set(`value`) = daysDelegate.setValue(this, ::days, value)

  /**
   * deviceAction and type are handled by their BuilderProperty, which holds
   * PowerState_ResponseAdapter or TaskType_ResponseAdapter, not by the map delegate.
   */
  var deviceAction: PowerState
      get()  = deviceActionDelegate.getValue(this, ::deviceAction)
      set(`value`) = deviceActionDelegate.setValue(this, ::deviceAction, value)

  var endTimeCondition: TimeConditionMap?
      get()  = endTimeConditionDelegate.getValue(this, ::endTimeCondition)
      set(`value`) = endTimeConditionDelegate.setValue(this, ::endTimeCondition, value)

  var identifier: String
      get() = identifierDelegate.getValue(this, ::identifier)
      set(`value`) {
      identifierDelegate.setValue(this, ::identifier, value)
    }

  var isEnabled: Boolean
      get() = isEnabledDelegate.getValue(this, ::isEnabled)
      set(`value`) {
      isEnabledDelegate.setValue(this, ::isEnabled, value)
    }

  var measurementCondition: MeasurementConditionMap
      get()  = measurementConditionDelegate.getValue(this, ::measurementCondition)
      set(`value`) = measurementConditionDelegate.setValue(this, ::measurementCondition, value)

  var startTimeCondition: TimeConditionMap?
      get()  = startTimeConditionDelegate.getValue(this, ::startTimeCondition)
      set(`value`) = startTimeConditionDelegate.setValue(this, ::startTimeCondition, value)

  var subtitle: String
      get() = subtitleDelegate.getValue(this, ::subtitle)
      set(`value`) {
      subtitleDelegate.setValue(this, ::subtitle, value)
    }

  var title: String
      get() = titleDelegate.getValue(this, ::title)
      set(`value`) {
      titleDelegate.setValue(this, ::title, value)
    }

  var type: TaskType
      get()  = typeDelegate.getValue(this, ::type)
      set(`value`) = typeDelegate.setValue(this, ::type, value)

  /**
   * Passes __fields itself: MeasurementTaskMap delegates to the map it gets, so setter calls after
   * build() still show in the returned map.
   */
  fun build(): MeasurementTaskMap = MeasurementTaskMap(__fields)
}

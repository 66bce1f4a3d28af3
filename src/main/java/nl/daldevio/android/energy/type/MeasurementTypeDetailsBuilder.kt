/*
 * Collects icon, isSelected and measurementType into the inherited __fields map and returns it
 * wrapped as a MeasurementTypeDetailsMap. isSelected is keyed by property name through the map
 * delegate. icon and measurementType go through BuilderProperty instances that hold their response
 * adapters.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.MeasurementType_ResponseAdapter

class MeasurementTypeDetailsBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  private val iconDelegate: BuilderProperty<Icon> =
      BuilderProperty<Icon>(Icon_ResponseAdapter )

  // Plain values are stored directly in the builder's field map.
  private val isSelectedDelegate: MutableMap<String, Any?> = __fields

  private val measurementTypeDelegate: BuilderProperty<MeasurementType> =
      BuilderProperty<MeasurementType>(MeasurementType_ResponseAdapter )

  var icon: Icon
      get()  = iconDelegate.getValue(this, ::icon)
      set(`value`) = iconDelegate.setValue(this, ::icon, value)

  /**
   * isSelected is stored under the key "isSelected" as a plain Boolean, with no adapter involved.
   */
  var isSelected: Boolean
      get() = isSelectedDelegate.getValue(this, ::isSelected)
      set(`value`) {
      isSelectedDelegate.setValue(this, ::isSelected, value)
    }

  var measurementType: MeasurementType
      get()  = measurementTypeDelegate.getValue(this, ::measurementType)
      set(`value`) = measurementTypeDelegate.setValue(this, ::measurementType, value)

  /**
   * Passes the builder's own __fields, not a copy made here, to MeasurementTypeDetailsMap, so call
   * it after all setters.
   */
  fun build(): MeasurementTypeDetailsMap = MeasurementTypeDetailsMap(__fields)
}

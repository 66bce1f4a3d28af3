/*
 * Selectable measurement type entry with its icon and an isSelected flag.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType

interface MeasurementTypeDetails {

    val icon: Icon

    val measurementType: MeasurementType

    val isSelected: Boolean
}

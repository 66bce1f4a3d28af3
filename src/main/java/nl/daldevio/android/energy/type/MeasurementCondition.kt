/*
 * Exposes the MeasurementCondition schema object type through a shared companion value.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class MeasurementCondition {
  companion object {
    val type: ObjectType = ObjectType.Builder("MeasurementCondition").build()
  }
}

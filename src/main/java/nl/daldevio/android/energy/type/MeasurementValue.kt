/*
 * Holds the GraphQL object type descriptor named MeasurementValue, built once in the companion
 * object.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class MeasurementValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("MeasurementValue").build()
  }
}

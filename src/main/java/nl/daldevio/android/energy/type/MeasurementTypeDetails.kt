/*
 * Names the GraphQL object type MeasurementTypeDetails, with nothing but the name set.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class MeasurementTypeDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "MeasurementTypeDetails")
          .build()
  }
}

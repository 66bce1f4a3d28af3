/*
 * Holds the schema object type descriptor named CreateMeasurementTaskPayload in the companion
 * object.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class CreateMeasurementTaskPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateMeasurementTaskPayload").build()
  }
}

/*
 * Exposes the schema object type descriptor for this update payload.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class UpdateMeasurementTaskPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateMeasurementTaskPayload").build()
  }
}

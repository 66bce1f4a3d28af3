/*
 * Holds one shared ObjectType named DeleteSolarInverterPayload in the companion's type field.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class DeleteSolarInverterPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeleteSolarInverterPayload").build()
  }
}

/*
 * Exposes only a companion ObjectType descriptor named AddSolarInverterPayload, built once on
 * first access.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class AddSolarInverterPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("AddSolarInverterPayload").build()
  }
}

/*
 * Exposes the schema object type UpdateTariffTaskPayload as a single shared ObjectType constant.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class UpdateTariffTaskPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateTariffTaskPayload").build()
  }
}

/*
 * Exposes the GraphQL object type named UpdateHomeConnectTariffTaskPayload through the companion's
 * type value.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class UpdateHomeConnectTariffTaskPayload {
  companion object {
    val type = ObjectType.Builder("UpdateHomeConnectTariffTaskPayload").build()
  }
}

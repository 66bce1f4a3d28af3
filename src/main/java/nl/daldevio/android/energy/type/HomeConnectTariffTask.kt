/*
 * Declares the GraphQL object type HomeConnectTariffTask and registers it as implementing the
 * ITask interface type.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class HomeConnectTariffTask {
  companion object {
    public val type: ObjectType = ObjectType.Builder("HomeConnectTariffTask").interfaces(listOf(
        ITask.type)).build()
  }
}

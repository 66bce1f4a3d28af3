package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class RemoveHomeConnectTariffTaskPayload {
  companion object {
    /**
     * The descriptor is built from the type name only, with no interfaces.
     */
    val type: ObjectType = ObjectType.Builder("RemoveHomeConnectTariffTaskPayload").build()
  }
}

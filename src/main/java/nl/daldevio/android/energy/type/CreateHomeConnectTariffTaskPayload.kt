package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Response payload for creating HomeConnect TariffTask
 */
class CreateHomeConnectTariffTaskPayload {
  companion object {
    /**
     * Schema type descriptor; its name must match the schema's type name.
     */
    val type: ObjectType = ObjectType.Builder("CreateHomeConnectTariffTaskPayload").build()
  }
}

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class Tariff {
  companion object {
    /**
     * Declares only the type name "Tariff", with no keys or interfaces.
     */
    val type: ObjectType = ObjectType.Builder("Tariff").build()
  }
}

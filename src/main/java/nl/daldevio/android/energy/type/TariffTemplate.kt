package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds only the schema object type named TariffTemplate.
 */
class TariffTemplate {
  companion object {
    val type: ObjectType = ObjectType.Builder("TariffTemplate").build()
  }
}

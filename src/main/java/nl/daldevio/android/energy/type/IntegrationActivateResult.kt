/*
 * Exposes Apollo's object-type descriptor named IntegrationActivateResult through a companion
 * property.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class IntegrationActivateResult  {
  companion object {
    val type: ObjectType = ObjectType.Builder("IntegrationActivateResult").build()
  }
}

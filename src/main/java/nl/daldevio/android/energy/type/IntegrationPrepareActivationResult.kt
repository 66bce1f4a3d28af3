/*
 * Declares the IntegrationPrepareActivationResult schema object type descriptor, built once in the
 * companion object.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class IntegrationPrepareActivationResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("IntegrationPrepareActivationResult").build()
  }
}

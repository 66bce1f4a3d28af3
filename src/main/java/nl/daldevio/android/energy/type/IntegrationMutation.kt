package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An Integration Mutation. Actions that concern an integration
 */
class IntegrationMutation {
  companion object {
    /**
     * Built with only its name and no fields or interfaces.
     */
    val type: ObjectType = ObjectType.Builder("IntegrationMutation").build()
  }
}

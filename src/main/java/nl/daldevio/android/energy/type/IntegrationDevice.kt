/*
 * Declares the GraphQL object type IntegrationDevice as implementing both the Device and
 * TaskDevice interfaces.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

public class IntegrationDevice {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("IntegrationDevice").interfaces(listOf(
        Device.type,
        TaskDevice.type
    )).build()
  }
}

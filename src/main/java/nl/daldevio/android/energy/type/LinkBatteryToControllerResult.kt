/*
 * Declares only the GraphQL object type LinkBatteryToControllerResult, with no fields of its own.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

public class LinkBatteryToControllerResult {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("LinkBatteryToControllerResult").build()
  }
}

/*
 * Declares the GraphQL object type DisplayUsageDashboard and registers it as implementing the
 * DisplayDashboard interface type.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

public class DisplayUsageDashboard {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(
      name = "DisplayUsageDashboard",
    ).interfaces(
      listOf(
        DisplayDashboard.type
      )
    ).build()
  }
}

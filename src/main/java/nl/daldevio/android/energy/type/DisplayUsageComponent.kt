/*
 * Declares the GraphQL object type DisplayUsageComponent and registers it as implementing the
 * DisplayComponent interface type.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

public class DisplayUsageComponent {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(
      name = "DisplayUsageComponent",
    ).interfaces(
      listOf(
        DisplayComponent.type
      )
    ).build()
  }
}

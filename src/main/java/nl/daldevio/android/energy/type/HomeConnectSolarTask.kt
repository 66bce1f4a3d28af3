/*
 * Declares the Apollo ObjectType for HomeConnectSolarTask and registers it as implementing the
 * ITask interface type.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

public class HomeConnectSolarTask {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("HomeConnectSolarTask")
          .interfaces(listOf(ITask.type))
          .build()
  }
}

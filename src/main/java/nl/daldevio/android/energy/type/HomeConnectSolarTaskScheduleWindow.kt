/*
 * Holds only the GraphQL object type descriptor named HomeConnectSolarTaskScheduleWindow, with no
 * fields declared.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

public class HomeConnectSolarTaskScheduleWindow {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("HomeConnectSolarTaskScheduleWindow").build()
  }
}

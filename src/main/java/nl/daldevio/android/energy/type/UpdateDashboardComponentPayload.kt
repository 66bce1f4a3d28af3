/*
 * Holds the schema object type descriptor for UpdateDashboardComponentPayload, declaring no fields
 * or interfaces.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

public class UpdateDashboardComponentPayload {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UpdateDashboardComponentPayload").build()
  }
}

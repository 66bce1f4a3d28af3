/*
 * Exposes one Apollo ObjectType descriptor for HomeConnectProgramDetails, built once when the
 * companion initializes.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

public class HomeConnectProgramDetails {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("HomeConnectProgramDetails").build()
  }
}

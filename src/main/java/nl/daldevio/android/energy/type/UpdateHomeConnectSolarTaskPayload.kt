package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Update Home Connect solar task response
 */
class UpdateHomeConnectSolarTaskPayload {
  companion object {
    /**
     * Same name that buildUpdateHomeConnectSolarTaskPayload sets as __typename.
     */
    val type: ObjectType = ObjectType.Builder("UpdateHomeConnectSolarTaskPayload").build()
  }
}

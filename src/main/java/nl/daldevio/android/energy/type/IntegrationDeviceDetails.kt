/*
 * Declares the IntegrationDeviceDetails union, with HomeConnectDeviceDetails as its only listed
 * member type.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.UnionType

class IntegrationDeviceDetails {

  companion object {
    val type: UnionType = UnionType("IntegrationDeviceDetails",
        HomeConnectDeviceDetails.type)
  }
}

/*
 * Builds a HomeConnectDeviceDetailsMap: each property keeps its value in the __fields store
 * inherited from ObjectBuilder, and build passes that same store to the map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class HomeConnectDeviceDetailsBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var displayMessage: String? by __fields

  var displayStatus: String by __fields

  var isReadyForRemoteStart: Boolean by __fields

  var selectedProgram: HomeConnectProgramDetailsMap? by __fields

  fun build(): HomeConnectDeviceDetailsMap = HomeConnectDeviceDetailsMap(
      __fields = __fields
  )
}

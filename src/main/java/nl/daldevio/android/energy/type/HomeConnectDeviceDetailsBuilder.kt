package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * Builds HomeConnectDeviceDetailsMap; every property is stored as assigned, since none uses a
 * scalar adapter.
 */
class HomeConnectDeviceDetailsBuilder internal constructor(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var displayMessage: String? by get__fields()

  var displayStatus: String by get__fields()

  var isReadyForRemoteStart: Boolean by get__fields()

  var selectedProgram: HomeConnectProgramDetailsMap? by get__fields()

  fun build(): HomeConnectDeviceDetailsMap = HomeConnectDeviceDetailsMap(
      data = get__fields()
  )
}

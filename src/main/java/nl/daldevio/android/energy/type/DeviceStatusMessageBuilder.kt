/*
 * Gathers a status message's action, error flag, message and title into the inherited __fields
 * map, keyed by property name, and wraps them as a DeviceStatusMessageMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class DeviceStatusMessageBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * action is the only field here typed as nullable, so it may be set to null.
   */
  var action: String? by __fields

  var isError: Boolean by __fields

  var message: String by __fields

  var title: String by __fields

  fun build(): DeviceStatusMessageMap = DeviceStatusMessageMap(__fields = __fields)
}

/*
 * Collects the fields of an available integration device in the builder's field map and wraps that
 * map in an AvailableIntegrationDeviceMap on build.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

import nl.daldevio.android.energy.type.adapter.IntegrationDeviceType_ResponseAdapter

class AvailableIntegrationDeviceBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  var brand: String? by __fields

  var identifier: String by __fields

  var isLinked: Boolean by __fields

  var isOnline: Boolean by __fields

  var model: String? by __fields

  var name: String by __fields

  /**
   * Unlike the other properties, this one goes through the IntegrationDeviceType response adapter.
   */
  var type: IntegrationDeviceType by BuilderProperty(IntegrationDeviceType_ResponseAdapter)

  fun build(): AvailableIntegrationDeviceMap = AvailableIntegrationDeviceMap(__fields)
}

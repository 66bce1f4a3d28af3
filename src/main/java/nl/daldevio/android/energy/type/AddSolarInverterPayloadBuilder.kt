/*
 * Fills the shared __fields map for an AddSolarInverterPayload, then build wraps that map in
 * AddSolarInverterPayloadMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

import nl.daldevio.android.energy.type.adapter.SolarInverterAddResult_ResponseAdapter

class AddSolarInverterPayloadBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  /**
   * The result property is routed through a BuilderProperty given the SolarInverterAddResult
   * response adapter.
   */
  private val resultDelegate =
      BuilderProperty<SolarInverterAddResult>(SolarInverterAddResult_ResponseAdapter)

  /**
   * Kotlin map delegation stores subject under the key "subject" in __fields, nullable and as
   * given.
   */
  private val subjectDelegate: MutableMap<String, Any?> = __fields

  var result: SolarInverterAddResult by resultDelegate

  var subject: InverterDeviceMap? by subjectDelegate

  fun build(): AddSolarInverterPayloadMap = AddSolarInverterPayloadMap(__fields)
}

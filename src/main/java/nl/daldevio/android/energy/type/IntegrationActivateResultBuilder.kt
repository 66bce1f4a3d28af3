/*
 * Stores isSuccessful and message in the inherited field map through property delegation, then
 * wraps that same map as an IntegrationActivateResultMap when build is called.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class IntegrationActivateResultBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var isSuccessful: Boolean by __fields
  var message: String by __fields

  fun build() = IntegrationActivateResultMap(__fields)
}

/*
 * Collects IntegrationPrepareActivationResult fields in the inherited field map, then wraps that
 * map in the result map type.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class IntegrationPrepareActivationResultBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Stored in the inherited __fields map under the property name activationUrl.
   */
  var activationUrl: String? by __fields

  fun build(): IntegrationPrepareActivationResultMap = IntegrationPrepareActivationResultMap(__fields)
}

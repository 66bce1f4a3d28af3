/*
 * Collects mutation result fields in the inherited __fields map through delegated properties.
 * build then wraps that map in an IntegrationMutationMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class IntegrationMutationBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Each property reads and writes the __fields entry named after it, so reading a property that
   * was never set throws.
   */
  var activate: IntegrationActivateResultMap by __fields

  var addDevice: IntegrationDeviceAddResultMap by __fields

  var deactivate: IntegrationDeactivateResultMap by __fields

  var prepareActivation: IntegrationPrepareActivationResultMap by __fields

  var removeDevice: IntegrationDeviceAddResultMap by __fields

  fun build(): IntegrationMutationMap = IntegrationMutationMap(__fields)
}

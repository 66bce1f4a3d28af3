/*
 * Collects a deactivation result's success flag and message into the builder's field map; build
 * wraps those fields as IntegrationDeactivateResultMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class IntegrationDeactivateResultBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  public var isSuccessful: Boolean by __fields

  public var message: String by __fields

  public fun build(): IntegrationDeactivateResultMap = IntegrationDeactivateResultMap(__fields)
}

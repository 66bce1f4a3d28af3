/*
 * Records a mutation outcome, a success flag and a message, as __fields entries keyed by property
 * name, which build wraps in HomeMutationResultMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class HomeMutationResultBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  public var isSuccessful: Boolean by __fields

  public var message: String by __fields

  public fun build(): HomeMutationResultMap = HomeMutationResultMap(__fields)
}

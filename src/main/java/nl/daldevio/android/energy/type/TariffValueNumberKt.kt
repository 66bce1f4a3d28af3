/*
 * Builds an OtherTariffValueNumberMap for whatever concrete type the caller names through
 * __typename.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildOtherTariffValueNumber(__typename: String, block: OtherTariffValueNumberBuilder.() -> Unit):
    OtherTariffValueNumberMap = OtherTariffValueNumberBuilder(customScalarAdapters).apply {
  // Assigned before block runs, so block may still overwrite it.
  this.__typename = __typename
  block()
}.build()

/*
 * Declares the Tariff object type and a scoped builder function producing a `TariffMap`.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class Tariff {
  companion object {
    val type: ObjectType = ObjectType.Builder("Tariff").build()
  }
}

inline fun BuilderScope.buildTariff(block: TariffBuilder.() -> Unit): TariffMap {
  val builder = TariffBuilder(customScalarAdapters)
  // Set before `apply`, so `block` can still overwrite `__typename`.
  builder.__typename = "Tariff"
  builder.apply(block)
  return builder.build()
}

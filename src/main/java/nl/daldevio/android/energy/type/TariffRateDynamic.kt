/*
 * Declares TariffRateDynamic as an object type implementing TariffRate, and an inline helper that
 * fills a TariffRateDynamicBuilder and returns its map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class TariffRateDynamic {
  companion object {
    public val type: ObjectType = ObjectType.Builder("TariffRateDynamic").interfaces(listOf(TariffRate.type)).build()
  }
}

inline fun BuilderScope.buildTariffRateDynamic(block: TariffRateDynamicBuilder.() -> Unit):
    TariffRateDynamicMap {
  val builder = TariffRateDynamicBuilder(customScalarAdapters)
  // Preset before block, so block can still overwrite it.
  builder.__typename = "TariffRateDynamic"
  builder.block()
  return builder.build()
}

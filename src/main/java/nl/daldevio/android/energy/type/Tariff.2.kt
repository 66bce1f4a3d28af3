package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildTariff(block: TariffBuilder.() -> Unit): TariffMap {
  val builder = TariffBuilder(customScalarAdapters)
  // Set before block runs, so the block may still overwrite it.
  builder.__typename = "Tariff"
  builder.apply(block)
  return builder.build()
}

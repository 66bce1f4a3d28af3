package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildTariffOverview(block: TariffOverviewBuilder.() -> Unit):
    TariffOverviewMap {
  val builder = TariffOverviewBuilder(customScalarAdapters)
  // __typename is set before the block runs, so the block may still overwrite it.
  builder.__typename = "TariffOverview"
  builder.block()
  return builder.build()
}

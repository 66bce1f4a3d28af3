package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildTariffTemplate(block: TariffTemplateBuilder.() -> Unit): TariffTemplateMap {
  val builder = TariffTemplateBuilder(customScalarAdapters)
  // The typename is set before block runs, so block can still overwrite it.
  builder.__typename = "TariffTemplate"
  block(builder)
  return builder.build()
}

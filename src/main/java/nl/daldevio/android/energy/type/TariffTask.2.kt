package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * __typename is set before block runs, so block can still overwrite it.
 */
fun BuilderScope.buildTariffTask(block: TariffTaskBuilder.() -> Unit): TariffTaskMap {
  val builder = TariffTaskBuilder(customScalarAdapters)
  builder.__typename = "TariffTask"
  builder.block()
  return builder.build()
}

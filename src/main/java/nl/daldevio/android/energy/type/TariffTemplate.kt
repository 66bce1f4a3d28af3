/*
 * Declares the TariffTemplate object type and a builder extension that returns its field map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class TariffTemplate {
  companion object {
    val type: ObjectType = ObjectType.Builder("TariffTemplate").build()
  }
}

fun BuilderScope.buildTariffTemplate(block: TariffTemplateBuilder.() -> Unit): TariffTemplateMap {
  val builder = TariffTemplateBuilder(customScalarAdapters)
  // The typename is set before block runs, so the block may still overwrite it.
  builder.__typename = "TariffTemplate"
  block(builder)
  return builder.build()
}

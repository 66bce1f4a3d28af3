package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.InterfaceType

class TariffValue {
  companion object {
    /**
     * Interface descriptor with only a name.
     */
    val type: InterfaceType = InterfaceType.Builder("TariffValue").build()
  }
}

/**
 * Caller supplies __typename because the concrete type is not fixed here; it is set before block
 * runs, so block can still overwrite it.
 */
fun BuilderScope.buildOtherTariffValue(__typename: String, block: OtherTariffValueBuilder.() -> Unit): OtherTariffValueMap {
  val builder = OtherTariffValueBuilder(customScalarAdapters)
  builder.__typename = __typename
  block(builder)
  return builder.build()
}

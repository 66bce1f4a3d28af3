/*
 * Declares the TariffValueMoney object type and a helper that builds its field map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class TariffValueMoney {
  companion object {
    /**
     * Implements both TariffValue and TariffValueNumber.
     */
    val type: ObjectType = ObjectType.Builder("TariffValueMoney")
        .interfaces(listOf(TariffValue.type,
        TariffValueNumber.type)).build()
  }
}

fun BuilderScope.buildTariffValueMoney(block: TariffValueMoneyBuilder.() -> Unit): TariffValueMoneyMap {
  val builder = TariffValueMoneyBuilder(customScalarAdapters)
  // Set before block runs, so block can still overwrite it.
  builder.__typename = "TariffValueMoney"
  block(builder)
  return builder.build()
}

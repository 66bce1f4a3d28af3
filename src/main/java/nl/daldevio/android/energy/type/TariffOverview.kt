/*
 * Declares the TariffOverview schema object type, plus a builder helper that sets its type name,
 * runs the caller's block and returns the built map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class TariffOverview {
  companion object {
    val type: ObjectType = ObjectType.Builder("TariffOverview").build()
  }
}

inline fun BuilderScope.buildTariffOverview(block: TariffOverviewBuilder.() -> Unit):
    TariffOverviewMap {
  val builder = TariffOverviewBuilder(customScalarAdapters)
  builder.__typename = "TariffOverview"
  builder.block()
  return builder.build()
}

/*
 * Declares the schedule period object type, which has no interfaces, and an extension that makes a
 * builder from the scope's adapters and builds it after the caller's block has run.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class HomeConnectTariffTaskSchedulePeriod {
  companion object {
    public val type: ObjectType =
        ObjectType.Builder("HomeConnectTariffTaskSchedulePeriod").build()
  }
}

fun BuilderScope.buildHomeConnectTariffTaskSchedulePeriod(block: HomeConnectTariffTaskSchedulePeriodBuilder.() -> Unit):
    HomeConnectTariffTaskSchedulePeriodMap = HomeConnectTariffTaskSchedulePeriodBuilder(customScalarAdapters).apply {
  // This is set before block runs, so the block can still overwrite it.
  __typename = "HomeConnectTariffTaskSchedulePeriod"
  block()
}.build()

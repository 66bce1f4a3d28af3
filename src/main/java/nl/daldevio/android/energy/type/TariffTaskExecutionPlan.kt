/*
 * Declares the TariffTaskExecutionPlan object type, with no interfaces, and builds its field map
 * in a BuilderScope, tagging it with its typename before the caller's block runs.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class TariffTaskExecutionPlan {
  companion object {
    val type: ObjectType = ObjectType.Builder("TariffTaskExecutionPlan")
        .build()
  }
}

fun BuilderScope.buildTariffTaskExecutionPlan(block: TariffTaskExecutionPlanBuilder.() -> Unit):
    TariffTaskExecutionPlanMap {
  val builder = TariffTaskExecutionPlanBuilder(customScalarAdapters)
  builder.__typename = "TariffTaskExecutionPlan"
  builder.block()
  return builder.build()
}

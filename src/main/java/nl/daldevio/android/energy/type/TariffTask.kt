/*
 * Declares the TariffTask object type as an ITask and builds its field map with the enclosing
 * scope's scalar adapters.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class TariffTask {
  companion object {
    val type: ObjectType = ObjectType.Builder("TariffTask")
        .interfaces(listOf(ITask.type))
        .build()
  }
}

fun BuilderScope.buildTariffTask(block: TariffTaskBuilder.() -> Unit): TariffTaskMap {
  val builder = TariffTaskBuilder(customScalarAdapters)
  // Set before the block runs, so the block may still overwrite it.
  builder.__typename = "TariffTask"
  builder.block()
  return builder.build()
}

/*
 * Lists the fields read for each frame of an execution plan: whether it is the current time frame,
 * its rate as a float, its status and its time as a string. All four are marked non-null, so every
 * frame in a response is expected to carry each of them.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLFloat
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrameStatus

internal object ExecutionPlanDataSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isCurrentTimeFrame",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rate",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = TariffTaskExecutionPlanFrameStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "time",
      type = GraphQLString.type.notNull()
    ).build()
  )
}

/*
 * Selects the fields of a start or end time condition: a required timer event, an optional time
 * string and an optional offset in minutes.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.TimerEvent

public object StartEndTimeConditionSelections {
  /**
   * time and offsetMinutes may both be null, so a reader cannot assume either is set even when
   * event is.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "event",
      type = TimerEvent.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "time",
      type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
      name = "offsetMinutes",
      type = GraphQLInt.type
      ).build()
  )
}

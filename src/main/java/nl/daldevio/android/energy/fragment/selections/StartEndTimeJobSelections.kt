/*
 * Selects the fields of a start or end time job: a required timer event, plus an optional time
 * string and offset in minutes.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.TimerEvent

public object StartEndTimeJobSelections {
  /**
   * Only event is non-null; the time and the minute offset may each be missing independently.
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

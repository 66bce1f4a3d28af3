/*
 * Defines the selections for the tariff-task creation mutation: createTariffTask(input: $input)
 * returns the created tariffTask with its settings, optional start and end time conditions, and
 * its days. Each nested object field points at a private list declared above it, so those lists
 * are initialized before __root needs them. Fields typed without notNull() may come back null.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.CreateTariffTaskPayload
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.TariffTask
import nl.daldevio.android.energy.type.TimeCondition
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent

public object CreateTariffTaskMutationSelections {
  /**
   * startTimeCondition and endTimeCondition select the same three fields but are kept as two
   * lists, one per parent field. In both, event is required while time and offsetMinutes are
   * nullable.
   */
  private val startTimeCondition: List<CompiledSelection> = listOf(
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

  private val endTimeCondition: List<CompiledSelection> = listOf(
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

  /**
   * Five scalar fields are non-null. Both time conditions are nullable objects, so either can be
   * absent, and then it has no children to read. days is TimerDay.type.notNull().list().notNull(),
   * that is [TimerDay!]!: the list and every entry must be present, though the list may be empty.
   */
  private val tariffTask: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "identifier",
    type = GraphQLString.type.notNull()
      ).build(),
     CompiledField.Builder(
      name = "isEnabled",
    type = GraphQLBoolean.type.notNull()
      ).build(),
     CompiledField.Builder(
      name = "actionDeviceIdentifier",
    type = GraphQLString.type.notNull()
      ).build(),
     CompiledField.Builder(
      name = "programDurationSeconds",
    type = GraphQLInt.type.notNull()
      ).build(),
     CompiledField.Builder(
      name = "isProgramConsecutive",
    type = GraphQLBoolean.type.notNull()
      ).build(),
     CompiledField.Builder(
      name = "startTimeCondition",
    type = TimeCondition.type
      ).selections(startTimeCondition).build(),
     CompiledField.Builder(
      name = "endTimeCondition",
    type = TimeCondition.type
      ).selections(endTimeCondition).build(),
     CompiledField.Builder(
      name = "days",
    type = TimerDay.type.notNull().list().notNull()
      ).build()
  )

  /**
   * Makes tariffTask the single non-null child of the payload object.
   */
  private val createTariffTask: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "tariffTask",
    type = TariffTask.type.notNull()
      ).selections(tariffTask).build()
  )

  public val __root: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "createTariffTask",
    type = CreateTariffTaskPayload.type.notNull()
      ).arguments(listOf(
      CompiledArgument.Builder("input",CompiledVariable("input")).build()
      )).selections(createTariffTask).build()
  )
}

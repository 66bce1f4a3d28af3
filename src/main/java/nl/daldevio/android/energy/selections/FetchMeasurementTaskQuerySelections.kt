/*
 * Describes, as Apollo Kotlin compiled selections, the response shape of a query for one
 * measurement-driven task, together with the device it acts on and the measurement sources the
 * home offers. From __root, home(id: $homeId) branches into device(identifier: $deviceId), the
 * non-null measurementTaskSources list and task(filter: $filter). Fields that every task shares
 * are selected directly on task, and the MeasurementTask fragment adds the condition and action
 * fields only when __typename matches. Each child list is declared before the parent that
 * references it, because object properties initialize from top to bottom.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.StartEndTimeConditionSelections
import nl.daldevio.android.energy.type.ComparisonOperator
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.ITask
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementCondition
import nl.daldevio.android.energy.type.PowerState
import nl.daldevio.android.energy.type.Source
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.TimeCondition
import nl.daldevio.android.energy.type.TimerDay

public object FetchMeasurementTaskQuerySelections {
  /**
   * Only display fields of the target device are selected. icon is non-null, while name may be
   * null.
   */
  private val device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
        name = "icon",
        type = Icon.type.notNull()
    ).build()
  )

  /**
   * All three fields of a source are nullable, so any of them may be null in an entry, even though
   * the list and its entries are non-null.
   */
  private val measurementTaskSources: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
        name = "graphIdentifier",
        type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
        name = "graphType",
        type = GraphType.type
    ).build()
  )

  /**
   * Every field here is non-null, and measurementCondition is non-null on the task as well. A
   * MeasurementTask therefore always comes with a full condition: graph identifier, operator,
   * integer value and duration in minutes.
   */
  private val measurementCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "graphIdentifier",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "operator",
        type = ComparisonOperator.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "value",
        type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "durationMinutes",
        type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The start and end conditions both use the StartEndTimeConditionSelections fragment, so editing
   * that fragment changes both.
   */
  private val startTimeCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "TimeCondition",
        possibleTypes = listOf("TimeCondition")
    )
    .selections(StartEndTimeConditionSelections.__root)
    .build()
  )

  private val endTimeCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "TimeCondition",
        possibleTypes = listOf("TimeCondition")
    )
    .selections(StartEndTimeConditionSelections.__root)
    .build()
  )

  /**
   * days has the type [TimerDay!]!: the list itself is non-null and none of its items may be null,
   * but an empty list still fits. deviceAction is a non-null PowerState.
   */
  private val onMeasurementTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "actionDeviceIdentifier",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "measurementCondition",
        type = MeasurementCondition.type.notNull()
    )
    .selections(measurementCondition)
    .build(),
    CompiledField.Builder(
        name = "startTimeCondition",
        type = TimeCondition.type
    )
    .selections(startTimeCondition)
    .build(),
    CompiledField.Builder(
        name = "endTimeCondition",
        type = TimeCondition.type
    )
    .selections(endTimeCondition)
    .build(),
    CompiledField.Builder(
        name = "days",
        type = TimerDay.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
        name = "deviceAction",
        type = PowerState.type.notNull()
    ).build()
  )

  /**
   * __typename, isEnabled and type apply to any ITask. The fragment fields are added only when the
   * typename is MeasurementTask, so any other task type yields just these three fields.
   */
  private val task: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "isEnabled",
        type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "type",
        type = TaskType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "MeasurementTask",
        possibleTypes = listOf("MeasurementTask")
    )
    .selections(onMeasurementTask)
    .build()
  )

  /**
   * Here the identifier argument is bound to the variable named deviceId rather than identifier,
   * so its value is resolved from the operation variable with that name. measurementTaskSources
   * takes no arguments and is a non-null list of non-null Source items.
   */
  private val home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "device",
        type = Device.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
            name = "identifier",
            value = CompiledVariable("deviceId")
          ).build()
      )
    )
    .selections(device)
    .build(),
    CompiledField.Builder(
        name = "measurementTaskSources",
        type = Source.type.notNull().list().notNull()
    )
    .selections(measurementTaskSources)
    .build(),
    CompiledField.Builder(
        name = "task",
        type = ITask.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
            name = "filter",
            value = CompiledVariable("filter")
          ).build()
      )
    )
    .selections(task)
    .build()
  )

  /**
   * Root selection. The home is looked up by the homeId variable and may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "home",
        type = Home.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
            name = "id",
            value = CompiledVariable("homeId")
          ).build()
      )
    )
    .selections(home)
    .build()
  )
}

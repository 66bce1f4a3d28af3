/*
 * Describes the fields the tariff task query reads: under the home picked by homeId, the name of
 * the device chosen by the identifier variable, the home's currency, and the task matched by
 * filter. Only __root is public; it nests __home and then __task. The TariffTask fragment in
 * __task reads the task settings, its time conditions and its execution plan for today and
 * tomorrow. Each nested list is declared above the list that uses it, since an object's vals
 * initialize top to bottom and an earlier use would see null. From a task whose __typename is not
 * TariffTask, only that __typename is read.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.ExecutionPlanDataSelections
import nl.daldevio.android.energy.fragment.selections.StartEndTimeConditionSelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.ITask
import nl.daldevio.android.energy.type.TariffTaskExecutionPlan
import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrame
import nl.daldevio.android.energy.type.TimeCondition
import nl.daldevio.android.energy.type.TimerDay

public object FetchTariffTaskQuerySelections {
  /**
   * Only the device name is read, and it may be null.
   */
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * today and tomorrow share this shape: __typename, plus ExecutionPlanDataSelections.__root under
   * the TariffTaskExecutionPlanFrame fragment. A change to that fragment therefore alters both
   * days.
   */
  private val __today: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffTaskExecutionPlanFrame",
      possibleTypes = listOf("TariffTaskExecutionPlanFrame")
    )
    .selections(
      selections = ExecutionPlanDataSelections.__root
    ).build()
  )

  private val __tomorrow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffTaskExecutionPlanFrame",
      possibleTypes = listOf("TariffTaskExecutionPlanFrame")
    )
    .selections(
      selections = ExecutionPlanDataSelections.__root
    ).build()
  )

  /**
   * Both lists are non-null and hold non-null frames, so a day with no frames comes back as an
   * empty list, not null. A null frame would null the whole plan.
   */
  private val __onTariffTaskExecutionPlan: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "today",
      type = TariffTaskExecutionPlanFrame.type.notNull().list().notNull()
    )
    .selections(
      selections = __today
    ).build(),
    CompiledField.Builder(
      name = "tomorrow",
      type = TariffTaskExecutionPlanFrame.type.notNull().list().notNull()
    )
    .selections(
      selections = __tomorrow
    ).build()
  )

  /**
   * executionPlan itself may be null; when present, its today and tomorrow lists are read only
   * after __typename matches TariffTaskExecutionPlan.
   */
  private val __executionPlan: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffTaskExecutionPlan",
      possibleTypes = listOf("TariffTaskExecutionPlan")
    )
    .selections(
      selections = __onTariffTaskExecutionPlan
    ).build()
  )

  /**
   * Same shape as __endTimeCondition and as the notification query's time conditions. All of them
   * take their fields from StartEndTimeConditionSelections.__root.
   */
  private val __startTimeCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TimeCondition",
      possibleTypes = listOf("TimeCondition")
    )
    .selections(
      selections = StartEndTimeConditionSelections.__root
    ).build()
  )

  private val __endTimeCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TimeCondition",
      possibleTypes = listOf("TimeCondition")
    )
    .selections(
      selections = StartEndTimeConditionSelections.__root
    ).build()
  )

  /**
   * identifier and isEnabled are read here inside the fragment, unlike the solar query, where they
   * sit beside __typename. The remaining scalars, days and subtitle are non-null, while
   * executionPlan and both time conditions may be null.
   */
  private val __onTariffTask: List<CompiledSelection> = listOf(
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
      name = "executionPlan",
      type = TariffTaskExecutionPlan.type
    )
    .selections(
      selections = __executionPlan
    ).build(),
    CompiledField.Builder(
      name = "startTimeCondition",
      type = TimeCondition.type
    )
    .selections(
      selections = __startTimeCondition
    ).build(),
    CompiledField.Builder(
      name = "endTimeCondition",
      type = TimeCondition.type
    )
    .selections(
      selections = __endTimeCondition
    ).build(),
    CompiledField.Builder(
      name = "days",
      type = TimerDay.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only __typename is read outside the fragment, so a task of any type other than TariffTask
   * yields just its type name.
   */
  private val __task: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffTask",
      possibleTypes = listOf("TariffTask")
    )
    .selections(
      selections = __onTariffTask
    ).build()
  )

  /**
   * device uses the identifier variable and task uses the filter variable, and both are nullable.
   * currency is the only non-null field here, so a null currency would make the whole home null.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "device",
      type = Device.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "identifier",
          value = CompiledVariable("identifier")
        ).build()
      )
    )
    .selections(
      selections = __device
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = CurrencyCode.type.notNull()
    ).build(),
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
    .selections(
      selections = __task
    ).build()
  )

  /**
   * Entry point: one nullable home field looked up by the homeId variable, with the device,
   * currency and task selections nested beneath it.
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
    .selections(
      selections = __home
    ).build()
  )
}

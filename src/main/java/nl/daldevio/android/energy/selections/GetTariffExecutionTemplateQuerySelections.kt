/*
 * Describes the nested selections for a query that previews a tariff task's execution plan for one
 * device. Data flows from __root through home(id: $homeId), which yields currency and
 * device(identifier: $identifier). The device's taskTemplate(input: $input) narrows to TariffTask,
 * whose executionPlan(input: $executionPlanInput) narrows to TariffTaskExecutionPlan and returns
 * today and tomorrow frame lists. Each frame's fields come from the shared
 * ExecutionPlanDataSelections tree. Private lists must stay declared before the lists that
 * reference them, because object properties initialize in order.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import nl.daldevio.android.energy.fragment.selections.ExecutionPlanDataSelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.ITask
import nl.daldevio.android.energy.type.TariffTaskExecutionPlan
import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrame

public object GetTariffExecutionTemplateQuerySelections {
  /**
   * This list is identical to __tomorrow. Both days reuse ExecutionPlanDataSelections.__root
   * through a fragment on TariffTaskExecutionPlanFrame, and __typename is selected so that
   * fragment can be matched for each frame.
   */
  private val __today: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffTaskExecutionPlanFrame",
      possibleTypes = listOf("TariffTaskExecutionPlanFrame")
    ).selections(ExecutionPlanDataSelections.__root).build()
  )

  private val __tomorrow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffTaskExecutionPlanFrame",
      possibleTypes = listOf("TariffTaskExecutionPlanFrame")
    ).selections(ExecutionPlanDataSelections.__root).build()
  )

  /**
   * Both types read inside out: notNull() on the frame, then list(), then notNull() on the list.
   * The result is a non-null list of non-null frames, so a day without frames is an empty list
   * rather than null.
   */
  private val __onTariffTaskExecutionPlan: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "today",
      type = TariffTaskExecutionPlanFrame.type.notNull().list().notNull()
    ).selections(__today).build(),
    CompiledField.Builder(
      name = "tomorrow",
      type = TariffTaskExecutionPlanFrame.type.notNull().list().notNull()
    ).selections(__tomorrow).build()
  )

  private val __executionPlan: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffTaskExecutionPlan",
      possibleTypes = listOf("TariffTaskExecutionPlan")
    ).selections(__onTariffTaskExecutionPlan).build()
  )

  /**
   * executionPlan is nullable, and its input comes from its own variable, separate from the
   * taskTemplate input.
   */
  private val __onTariffTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "executionPlan",
      type = TariffTaskExecutionPlan.type
    ).arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("executionPlanInput")).build()
    )).selections(__executionPlan).build()
  )

  /**
   * taskTemplate is typed by the ITask interface. Only a TariffTask result gets the executionPlan
   * selection; other task types yield just __typename.
   */
  private val __taskTemplate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffTask",
      possibleTypes = listOf("TariffTask")
    ).selections(__onTariffTask).build()
  )

  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "taskTemplate",
      type = ITask.type
    ).arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__taskTemplate).build()
  )

  /**
   * currency is non-null and sits beside the nullable device, so it is read even when device is
   * null.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = CurrencyCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "device",
      type = Device.type
    ).arguments(listOf(
      CompiledArgument.Builder("identifier", CompiledVariable("identifier")).build()
    )).selections(__device).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("homeId")).build()
    )).selections(__home).build()
  )
}

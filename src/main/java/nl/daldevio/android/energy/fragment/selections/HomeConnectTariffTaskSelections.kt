/*
 * Describes a tariff task: a required enabled flag, optional start and end time conditions, and a
 * schedule period whose field takes the schedulePeriodInput variable as its argument. Time
 * conditions reuse StartEndTimeConditionSelections and every execution plan frame reuses
 * ExecutionPlanDataSelections, each behind a __typename field plus a type-conditioned fragment.
 * The private lists are declared before the lists that use them because Kotlin initialises object
 * properties in order, and __root, which depends on all of them, comes last.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.DateTimeISO
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.HomeConnectTariffTaskSchedulePeriod
import nl.daldevio.android.energy.type.TariffTaskExecutionPlan
import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrame
import nl.daldevio.android.energy.type.TimeCondition

object HomeConnectTariffTaskSelections {
  /**
   * The start and end condition lists are identical but separate, one per field; editing only one
   * makes the two fields select different data. Each applies StartEndTimeConditionSelections only
   * when __typename is TimeCondition.
   */
  private val __startTimeCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(
      typeCondition = "TimeCondition",
      possibleTypes = listOf("TimeCondition")
    ).selections(
      selections = StartEndTimeConditionSelections.__root
    ).build()
  )

  private val __endTimeCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(
      typeCondition = "TimeCondition",
      possibleTypes = listOf("TimeCondition")
    ).selections(
      selections = StartEndTimeConditionSelections.__root
    ).build()
  )

  /**
   * today and tomorrow frames share one shape in the same way: each frame carries its __typename
   * and gets the ExecutionPlanDataSelections fields under the TariffTaskExecutionPlanFrame
   * condition.
   */
  private val __today: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(
      typeCondition = "TariffTaskExecutionPlanFrame",
      possibleTypes = listOf("TariffTaskExecutionPlanFrame")
    ).selections(
      selections = ExecutionPlanDataSelections.__root
    ).build()
  )

  private val __tomorrow: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(
      typeCondition = "TariffTaskExecutionPlanFrame",
      possibleTypes = listOf("TariffTaskExecutionPlanFrame")
    ).selections(
      selections = ExecutionPlanDataSelections.__root
    ).build()
  )

  /**
   * Both lists are typed non-null with non-null elements, so a day with no frames arrives as an
   * empty list, never as null or with null entries.
   */
  private val __executionPlan: List<CompiledSelection> = listOf(
    CompiledField.Builder("today", TariffTaskExecutionPlanFrame.type.notNull().list().notNull())
    .selections(__today)
    .build(),
    CompiledField.Builder("tomorrow", TariffTaskExecutionPlanFrame.type.notNull().list().notNull())
    .selections(__tomorrow)
    .build()
  )

  /**
   * startsAt, finishesAt and executionPlan are all nullable; the today and tomorrow lists are
   * required only when a plan is present.
   */
  private val __schedulePeriod: List<CompiledSelection> = listOf(
    CompiledField.Builder("startsAt", DateTimeISO.type)
    .build(),
    CompiledField.Builder("finishesAt", DateTimeISO.type)
    .build(),
    CompiledField.Builder("executionPlan", TariffTaskExecutionPlan.type)
    .selections(__executionPlan)
    .build()
  )

  /**
   * schedulePeriod is the only field here with an argument: its input is bound to the variable
   * schedulePeriodInput, so under GraphQL rules any operation that spreads this fragment must
   * declare that variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("isEnabled", GraphQLBoolean.type.notNull())
    .build(),
    CompiledField.Builder("startTimeCondition", TimeCondition.type)
    .selections(__startTimeCondition)
    .build(),
    CompiledField.Builder("endTimeCondition", TimeCondition.type)
    .selections(__endTimeCondition)
    .build(),
    CompiledField.Builder("schedulePeriod", HomeConnectTariffTaskSchedulePeriod.type)
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("schedulePeriodInput")).build()
    ))
    .selections(__schedulePeriod)
    .build()
  )
}

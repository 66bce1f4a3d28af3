/*
 * Builds a fixed tree of Apollo compiled selections that describes the shape of the timer-task
 * query's response, which the Apollo runtime walks, for example when writing results into or
 * reading them from its normalized cache. Only __root is public: it nests home, which branches
 * into device and task. The task branch enters the TimerTask fragment, whose on and off conditions
 * reuse StartEndTimeJobSelections.__root. The properties are declared leaf-first because object
 * initialization runs top to bottom, so each list already exists when its parent refers to it.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.StartEndTimeJobSelections
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.ITask
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerJobConfig

object FetchTimerTaskQuerySelections {
  /**
   * Only identifier is non-null here, so a device returned without a name or graphType is accepted
   * with those fields set to null.
   */
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "graphType",
      type = GraphType.type
    ).build()
  )

  /**
   * __typename is selected beside the fragment so the runtime can compare the object's concrete
   * type with possibleTypes. The shared start/end-time selections apply only when that type is
   * TimerJobConfig.
   */
  private val __onCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TimerJobConfig",
      possibleTypes = listOf(
        "TimerJobConfig"
      )
    ).selections(
      selections = StartEndTimeJobSelections.__root
    ).build()
  )

  /**
   * Same selection as __onCondition, held as its own list for the offCondition field.
   */
  private val __offCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TimerJobConfig",
      possibleTypes = listOf(
        "TimerJobConfig"
      )
    ).selections(
      selections = StartEndTimeJobSelections.__root
    ).build()
  )

  /**
   * These fields are present only when the task's __typename is TimerTask. days is typed
   * [TimerDay!]!, so the list and each element must be non-null, though an empty list is allowed.
   * onCondition and offCondition may each be null.
   */
  private val __onTimerTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actionDeviceIdentifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "days",
      type = TimerDay.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "onCondition",
      type = TimerJobConfig.type
    ).selections(
      selections = __onCondition
    ).build(),
    CompiledField.Builder(
      name = "offCondition",
      type = TimerJobConfig.type
    ).selections(
      selections = __offCondition
    ).build()
  )

  /**
   * The four ITask fields are requested for every task type. The TimerTask fields are merged in
   * only when __typename reads TimerTask, so a task of any other type fills just these four.
   */
  private val __task: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "identifier",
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
      typeCondition = "TimerTask",
      possibleTypes = listOf(
        "TimerTask"
      )
    ).selections(
      selections = __onTimerTask
    ).build()
  )

  /**
   * Both fields take arguments bound to operation variables, so one compiled tree serves any
   * deviceId and filter supplied at run time. The argument named identifier is fed from the
   * variable deviceId.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "device",
      type = Device.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "identifier",
          value = CompiledVariable("deviceId")
        ).build()
      )
    ).selections(
      selections = __device
    ).build(),
    CompiledField.Builder(
      name = "task",
      type = ITask.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "filter",
          value = CompiledVariable("filter")
        ).build()
      )
    ).selections(
      selections = __task
    ).build()
  )

  /**
   * home(id: $homeId) is nullable, so when no home is returned the response carries null and none
   * of the nested device or task data.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("homeId")
        ).build()
      )
    ).selections(
      selections = __home
    ).build()
  )
}

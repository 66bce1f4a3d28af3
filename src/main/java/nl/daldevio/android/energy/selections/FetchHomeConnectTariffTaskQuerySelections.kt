/*
 * Describes, as Apollo Kotlin compiled selections, the response shape of a query for a Home
 * Connect tariff task, its device and the home's currency. The tree starts at __root with home(id:
 * $homeId), which selects a non-null currency, device(identifier: $identifier) and task(filter:
 * $filter). The device and task details come from the shared HomeConnectTariffDeviceSelections and
 * HomeConnectTariffTaskSelections fragments, so changes to those fragments reshape this query as
 * well. Child lists are declared above their parents because object properties initialize in
 * order.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.HomeConnectTariffDeviceSelections
import nl.daldevio.android.energy.fragment.selections.HomeConnectTariffTaskSelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.ITask

public object FetchHomeConnectTariffTaskQuerySelections {
  /**
   * The fragment's type condition is Device, so possibleTypes lists the three concrete types it
   * may resolve to. A __typename outside that list gets only the __typename field.
   */
  private val device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "Device",
        possibleTypes = listOf("CloudDevice", "IntegrationDevice", "InverterDevice")
    )
    .selections(HomeConnectTariffDeviceSelections.__root)
    .build()
  )

  /**
   * This set sits inside task's fragment on the same type. It selects __typename again before
   * applying the shared tariff task fields.
   */
  private val onHomeConnectTariffTask: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "HomeConnectTariffTask",
        possibleTypes = listOf("HomeConnectTariffTask")
    )
    .selections(HomeConnectTariffTaskSelections.__root)
    .build()
  )

  private val task: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "HomeConnectTariffTask",
        possibleTypes = listOf("HomeConnectTariffTask")
    )
    .selections(onHomeConnectTariffTask)
    .build()
  )

  /**
   * currency is non-null and takes no arguments, so each home in a matching response carries
   * exactly one currency code alongside the device and task looked up by variables.
   */
  private val home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "currency",
        type = CurrencyCode.type.notNull()
    ).build(),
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
    .selections(device)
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
   * Root selection. home is nullable, so the whole result beneath it may be null.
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

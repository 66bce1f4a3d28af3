/*
 * Builds the selection tree for a device: its typename and name are read for every device, its
 * details only when it is an IntegrationDevice, and status fields and selected program only when
 * those details are HomeConnectDeviceDetails. Each level that depends on the runtime type pairs a
 * __typename field with a type-conditioned fragment. Kotlin initialises object properties in
 * declaration order, so the private lists sit from innermost to outermost; moving one below a list
 * that references it would leave that reference null.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.HomeConnectProgramDetails
import nl.daldevio.android.energy.type.IntegrationDeviceDetails

object HomeConnectTariffDeviceSelections {
  /**
   * displayDuration and durationSeconds may be null, while displayName, displayString and
   * programKey are required whenever a program is present.
   */
  private val __selectedProgram: List<CompiledSelection> = listOf(
    CompiledField.Builder("displayName", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("displayString", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("displayDuration", GraphQLString.type)
    .build(),
    CompiledField.Builder("durationSeconds", GraphQLInt.type)
    .build(),
    CompiledField.Builder("programKey", GraphQLString.type.notNull())
    .build()
  )

  /**
   * selectedProgram is nullable, so the nested program fields are read only when the server
   * returns a program; isReadyForRemoteStart and displayStatus are required.
   */
  private val __onHomeConnectDeviceDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder("displayStatus", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("displayMessage", GraphQLString.type)
    .build(),
    CompiledField.Builder("isReadyForRemoteStart", GraphQLBoolean.type.notNull())
    .build(),
    CompiledField.Builder("selectedProgram", HomeConnectProgramDetails.type)
    .selections(__selectedProgram)
    .build()
  )

  /**
   * details needs its own __typename because the HomeConnect fields are selected only under a type
   * condition; details of any other type carry just the typename.
   */
  private val __details: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(
      typeCondition = "HomeConnectDeviceDetails",
      possibleTypes = listOf("HomeConnectDeviceDetails")
    ).selections(
      selections = __onHomeConnectDeviceDetails
    ).build()
  )

  private val __onIntegrationDevice: List<CompiledSelection> = listOf(
    CompiledField.Builder("details", IntegrationDeviceDetails.type)
    .selections(__details)
    .build()
  )

  /**
   * The public entry point other selections use: __typename and name apply to every device, while
   * details apply only when __typename is IntegrationDevice.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("name", GraphQLString.type)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "IntegrationDevice",
      possibleTypes = listOf("IntegrationDevice")
    ).selections(
      selections = __onIntegrationDevice
    ).build()
  )
}

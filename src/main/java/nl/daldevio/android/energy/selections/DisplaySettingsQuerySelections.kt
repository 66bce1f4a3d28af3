/*
 * For one home, reads a device and a display that share a single identifier variable. The device
 * is read through the shared settings fragment. From the display it reads each dashboard's
 * identifier and name, and each chip's index, view and source. Two chip fields are renamed by
 * aliases, which changes the keys under which their values appear in the response. As in the
 * sibling files, each list is the child of a field in the list below it, declared first so it is
 * initialized before use.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.SettingsSelections
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.Display
import nl.daldevio.android.energy.type.DisplayComponentView
import nl.daldevio.android.energy.type.DisplayDashboard
import nl.daldevio.android.energy.type.DisplayUsageComponent
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.Source

object DisplaySettingsQuerySelections {
  /**
   * The fragment's type condition is Device, but its possible types name three concrete device
   * types, so it applies when __typename is CloudDevice, IntegrationDevice or InverterDevice and
   * is skipped for any other type.
   */
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Device",
      possibleTypes = listOf("CloudDevice","IntegrationDevice","InverterDevice")
    ).selections(
      selections = SettingsSelections.__root
    ).build()
  )

  private val __dashboards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only the source identifier is non-null; graphType and name may both come back null.
   */
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "graphType",
      type = GraphType.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * view is returned under the key mode and source under selectedSource, so parsed data uses those
   * aliases as response keys instead of the schema names; a chip may read as index 0, some mode
   * value and selectedSource null.
   */
  private val __chips: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "index",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "view",
      type = DisplayComponentView.type
    ).alias("mode").build(),
    CompiledField.Builder(
      name = "source",
      type = Source.type
    ).alias("selectedSource").selections(
      selections = __source
    ).build()
  )

  /**
   * Both dashboards and chips are non-null lists of non-null items, so a display without them
   * gives empty lists.
   */
  private val __display: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dashboards",
      type = DisplayDashboard.type.notNull().list().notNull()
    ).selections(
      selections = __dashboards
    ).build(),
    CompiledField.Builder(
      name = "chips",
      type = DisplayUsageComponent.type.notNull().list().notNull()
    ).selections(
      selections = __chips
    ).build()
  )

  /**
   * device and display both bind their identifier argument to the one identifier variable, so a
   * single value selects both; each is nullable, so either can be null on its own.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "device",
      type = Device.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "identifier",
          value = CompiledVariable("identifier")
        ).build()
      )
    ).selections(
      selections = __device
    ).build(),
    CompiledField.Builder(
      name = "display",
      type = Display.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "identifier",
          value = CompiledVariable("identifier")
        ).build()
      )
    ).selections(
      selections = __display
    ).build()
  )

  /**
   * Only two variables are needed, homeId here and identifier in __home.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).arguments(
      listOf(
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

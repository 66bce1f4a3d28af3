/*
 * Describes, as Apollo compiled selections, the data needed for a measurement task template: one
 * device's name and icon, and the home's list of measurement task sources. Both branches hang off
 * home(id: $homeId). The lists are declared before the parents that embed them so they are
 * initialized in time.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.Source

object GetMeasurementTaskTemplateQuerySelections {
  /**
   * icon is non-null while name may be null.
   */
  private val __device: List<CompiledSelection> = listOf(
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
   * Every field of a source is nullable, so a source may come back with none of name,
   * graphIdentifier or graphType set.
   */
  private val __measurementTaskSources: List<CompiledSelection> = listOf(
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
   * device(identifier: $deviceId) is nullable. measurementTaskSources takes no argument and is
   * typed [Source!]!, so it is always a list, possibly empty, with no null entries.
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
      name = "measurementTaskSources",
      type = Source.type.notNull().list().notNull()
    ).selections(
      selections = __measurementTaskSources
    ).build()
  )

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

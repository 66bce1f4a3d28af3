/*
 * Describes the response tree of the query that fetches one solar inverter of a home: its
 * platform, name, subtitle, online state, display readings and attached sources. Two variables
 * drive it. homeId selects the home at __root, and inverterId selects the inverter inside __home.
 * Child lists are declared above the parents that reference them because object properties
 * initialize top to bottom.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.InverterDevice
import nl.daldevio.android.energy.type.Reading
import nl.daldevio.android.energy.type.SolarInverterPlatform
import nl.daldevio.android.energy.type.Source

object SolarInverterDetailsQuerySelections {
  /**
   * Each reading exposes only its non-null display string.
   */
  private val __readings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayString",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each source yields a nullable name plus a non-null icon and identifier.
   */
  private val __sources: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = Icon.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * readings is built as notNull().list(), so the list as a whole may be null but holds no null
   * entries. sources is non-null at both levels, so it always arrives as a list, possibly empty.
   */
  private val __solarInverter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "platform",
      type = SolarInverterPlatform.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "onlineState",
      type = DeviceOnlineState.type
    ).build(),
    CompiledField.Builder(
      name = "readings",
      type = Reading.type.notNull().list()
    ).selections(
      selections = __readings
    ).build(),
    CompiledField.Builder(
      name = "sources",
      type = Source.type.notNull().list().notNull()
    ).selections(
      selections = __sources
    ).build()
  )

  /**
   * solarInverter is typed directly as InverterDevice, so unlike an abstract device field it needs
   * no __typename or fragment. It is nullable and is chosen by the inverterId variable.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "solarInverter",
      type = InverterDevice.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "identifier",
          value = CompiledVariable("inverterId")
        ).build()
      )
    ).selections(
      selections = __solarInverter
    ).build()
  )

  /**
   * home is nullable and takes its id from the homeId variable, as in the other queries of this
   * package.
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

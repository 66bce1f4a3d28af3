/*
 * Describes the minimal response tree for reading one solar inverter's online state. The home is
 * chosen by homeId, then solarInverter by the identifier variable, and only the single nullable
 * onlineState field is read.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.InverterDevice

object SolarInverterStateQuerySelections {
  private val __solarInverter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "onlineState",
      type = DeviceOnlineState.type
    ).build()
  )

  /**
   * The argument reads from a variable named identifier, so the operation must declare it under
   * exactly that name. This differs from the inverterId used by the details query.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "solarInverter",
      type = InverterDevice.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "identifier",
          value = CompiledVariable("identifier")
        ).build()
      )
    ).selections(
      selections = __solarInverter
    ).build()
  )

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

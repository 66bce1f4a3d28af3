/*
 * Describes the battery-mode query as Apollo compiled selections along a single chain: home(id:
 * $homeId) → cloudDevice(identifier: $deviceId) → emsDetails → batteryGroupMode. Only __root is
 * exposed. The lists are declared innermost first so each is initialized before the parent that
 * embeds it.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.CloudDevice
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.energy.type.EmsDetails
import nl.daldevio.android.energy.type.Home

object GetBatteryModeQuerySelections {
  /**
   * batteryGroupMode is non-null while emsDetails above it is nullable. Under GraphQL null
   * propagation, a null mode from the server therefore nulls the whole emsDetails object.
   */
  private val __emsDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "batteryGroupMode",
      type = EmsBatteryGroupMode.type.notNull()
    ).build()
  )

  private val __cloudDevice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "emsDetails",
      type = EmsDetails.type
    ).selections(
      selections = __emsDetails
    ).build()
  )

  /**
   * The argument name identifier is fed from the variable deviceId, so callers set deviceId when
   * running the query.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cloudDevice",
      type = CloudDevice.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "identifier",
          value = CompiledVariable("deviceId")
        ).build()
      )
    ).selections(
      selections = __cloudDevice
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

/*
 * Selects the identifier and name of one device in one home, via home(id: $homeId) and then
 * device(identifier: $deviceId). __home wraps __device and __root wraps __home. The three lists
 * must keep this order so the object's top-to-bottom initialization finds each inner list already
 * built.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import nl.daldevio.android.energy.type.Device
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home

public object GetTimerTaskTemplateQuerySelections {
  /**
   * No __typename is selected here, since no fragment needs a type match.
   */
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "device",
      type = Device.type
    ).arguments(listOf(
      CompiledArgument.Builder("identifier", CompiledVariable("deviceId")).build()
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

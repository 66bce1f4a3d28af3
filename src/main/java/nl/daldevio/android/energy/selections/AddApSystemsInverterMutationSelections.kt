/*
 * Describes the response shape of the addApSystemsInverter mutation for Apollo's compiled
 * selections. The root field takes the operation variable input and returns a non-null payload.
 * That payload holds a non-null result and a subject that may be absent, from which only
 * identifier is read. The child lists are declared before __root so they are already initialised
 * when the root list is built.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.AddSolarInverterPayload
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.InverterDevice
import nl.daldevio.android.energy.type.SolarInverterAddResult

@Suppress("RemoveRedundantQualifierName", "unused")
public object AddApSystemsInverterMutationSelections {
  /**
   * identifier is non-null, but it is read only when a subject is actually returned.
   */
  private val __subject: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "identifier", type =
        GraphQLString.type.notNull())
    .build()
  )

  /**
   * subject has no notNull wrapper, so a response may leave it null, for example when adding did
   * not produce a device.
   */
  private val __addApSystemsInverter: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "result", type =
        SolarInverterAddResult.type.notNull())
    .build(),
    CompiledField.Builder(name = "subject", type =
        InverterDevice.type)
    .selections(__subject)
    .build()
  )

  /**
   * Only this list is public; the payload's fields are reached through it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "addApSystemsInverter", type =
        AddSolarInverterPayload.type.notNull())
    .arguments(listOf(
        CompiledArgument.Builder(name = "input", value =
            CompiledVariable("input")
        ).build()))
    .selections(__addApSystemsInverter)
    .build()
  )
}

/*
 * Describes the response shape of the addHuaweiInverter mutation for Apollo's compiled selections.
 * The root field is passed the operation variable input and returns a non-null payload. That
 * payload holds a non-null result and an optional subject, from which only identifier is read. The
 * child lists are declared before the root because object properties initialise in order.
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
public object AddHuaweiInverterMutationSelections {
  /**
   * identifier is non-null, but it appears only when the subject exists.
   */
  private val __subject: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "identifier", type =
        GraphQLString.type.notNull())
    .build()
  )

  /**
   * subject has no notNull wrapper, so a response may return a result without any device.
   */
  private val __addHuaweiInverter: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "result", type =
        SolarInverterAddResult.type.notNull())
    .build(),
    CompiledField.Builder(name = "subject", type =
        InverterDevice.type)
    .selections(__subject)
    .build()
  )

  /**
   * Only this root list is public; it nests the two private lists above.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "addHuaweiInverter", type =
        AddSolarInverterPayload.type.notNull())
    .arguments(listOf(
        CompiledArgument.Builder(name = "input", value =
            CompiledVariable("input")
        ).build()))
    .selections(__addHuaweiInverter)
    .build()
  )
}

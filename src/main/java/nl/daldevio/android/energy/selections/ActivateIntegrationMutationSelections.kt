/*
 * Describes the field tree of the integration activation mutation for Apollo's compiled
 * selections. The tree is home(id: $homeId), then integration(type: $type), then activate(input:
 * $input), which returns the non-null fields isSuccessful and message. Each list is built from the
 * one declared just above it. Object properties are initialised in declaration order, so placing a
 * parent before its child would pass it a list that is not yet set.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.HomeMutation
import nl.daldevio.android.energy.type.IntegrationActivateResult
import nl.daldevio.android.energy.type.IntegrationMutation

@Suppress("RemoveRedundantQualifierName", "unused")
public object ActivateIntegrationMutationSelections {
  /**
   * Leaf level: both result fields are non-null, so a response without either one does not match
   * this shape.
   */
  private val __activate: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "isSuccessful", type =
        GraphQLBoolean.type.notNull())
    .build(),
    CompiledField.Builder(name = "message", type =
        GraphQLString.type.notNull())
    .build()
  )

  /**
   * The input argument is bound to the operation variable named input, and the nested result uses
   * the leaf selections above.
   */
  private val __integration: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "activate", type =
        IntegrationActivateResult.type.notNull())
    .arguments(listOf(
        CompiledArgument.Builder(name = "input", value =
            CompiledVariable("input")
        ).build()))
    .selections(__activate)
    .build()
  )

  /**
   * The type variable chooses which integration the activation applies to.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "integration", type =
        IntegrationMutation.type.notNull())
    .arguments(listOf(
        CompiledArgument.Builder(name = "type", value =
            CompiledVariable("type")
        ).build()))
    .selections(__integration)
    .build()
  )

  /**
   * Only this root list is public; the private lists above exist only to be nested into it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "home", type =
        HomeMutation.type.notNull())
    .arguments(listOf(
        CompiledArgument.Builder(name = "id", value =
            CompiledVariable("homeId")
        ).build()))
    .selections(__home)
    .build()
  )
}

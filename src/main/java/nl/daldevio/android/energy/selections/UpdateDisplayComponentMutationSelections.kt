/*
 * Describes what UpdateDisplayComponentMutation returns. The display mutation object is addressed
 * by the homeId and identifier variables, updateComponentSource is called on it with the input
 * variable, and the updated component is read back. The component's fields are not listed here;
 * they come from the shared DisplayComponentSelections fragment set. The private lists are
 * declared from the leaf up because each one is passed to selections() by the list after it, and
 * the object initializes them in that order.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import nl.daldevio.android.energy.fragment.selections.DisplayComponentSelections
import nl.daldevio.android.energy.type.DisplayMutation
import nl.daldevio.android.energy.type.DisplayUsageComponent
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.UpdateDashboardComponentPayload

// Apollo Kotlin pre-parsed selection sets for UpdateDisplayComponentMutation.
object UpdateDisplayComponentMutationSelections {
    /**
     * The inline fragment's only possible type is DisplayUsageComponent, and its body is
     * DisplayComponentSelections.__root. A component whose __typename is DisplayUsageComponent is
     * therefore read with the shared fragment's fields, and __typename is selected so that match
     * can be made.
     */
    private val component: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
          "DisplayUsageComponent",
          listOf("DisplayUsageComponent")
        )
        .selections(DisplayComponentSelections.__root)
        .build(),
    )

    /**
     * component is a non-null DisplayUsageComponent, so every successful payload carries one.
     */
    private val updateComponentSource: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "component",
          type = DisplayUsageComponent.type.notNull()
        )
        .selections(component)
        .build(),
    )

    /**
     * updateComponentSource takes its input argument from the input variable and returns a
     * non-null payload.
     */
    private val display: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "updateComponentSource",
          type = UpdateDashboardComponentPayload.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        ))
        .selections(updateComponentSource)
        .build(),
    )

    /**
     * display takes two arguments, homeId and identifier, each bound to the variable of the same
     * name. Together with input below, the operation needs three variables.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "display",
          type = DisplayMutation.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder("homeId", CompiledVariable("homeId")).build(),
          CompiledArgument.Builder("identifier", CompiledVariable("identifier")).build()
        ))
        .selections(display)
        .build(),
    )
}

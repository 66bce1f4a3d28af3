/*
 * Describes what UpdateGraphOrderMutation returns. updateGraphOrder is called at the root with the
 * input variable, with no home wrapper, and the reordered graphs are read back by identifier only.
 * graphs and updateGraphOrder are declared before __root because each is passed to selections() by
 * the next and the object initializes properties in order.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import nl.daldevio.android.energy.type.Graph
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.UpdateGraphOrderPayload

// Apollo Kotlin pre-parsed selection sets for UpdateGraphOrderMutation.
object UpdateGraphOrderMutationSelections {
    /**
     * Only each graph's identifier is selected.
     */
    private val graphs: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "identifier",
          type = GraphQLID.type.notNull()
        )
        .build(),
    )

    /**
     * graphs has type [Graph!]!, so the payload always holds a list without null entries, though
     * the list may be empty.
     */
    private val updateGraphOrder: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "graphs",
          type = Graph.type.notNull().list().notNull()
        )
        .selections(graphs)
        .build(),
    )

    /**
     * updateGraphOrder gets its input argument from the input variable, and its payload is marked
     * non-null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "updateGraphOrder",
          type = UpdateGraphOrderPayload.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        ))
        .selections(updateGraphOrder)
        .build(),
    )
}

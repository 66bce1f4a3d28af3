/*
 * Describes what UpdateGraphSettingsMutation returns: updateGraph is called at the root with the
 * input variable, and only the identifier of the affected graph is read back. The child lists come
 * first because the object initializes properties top to bottom and each parent passes its child
 * to selections().
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import nl.daldevio.android.energy.type.Graph
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.UpdateGraphPayload

// Apollo Kotlin pre-parsed selection sets for UpdateGraphSettingsMutation.
object UpdateGraphSettingsMutationSelections {
    /**
     * The graph is read by its non-null identifier and nothing else.
     */
    private val graph: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "identifier",
          type = GraphQLID.type.notNull()
        )
        .build(),
    )

    /**
     * graph is not marked notNull(), so the payload may carry no graph even though the payload
     * itself is non-null.
     */
    private val updateGraph: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "graph",
          type = Graph.type
        )
        .selections(graph)
        .build(),
    )

    /**
     * The mutation has a single variable, input, which is bound to the input argument of
     * updateGraph.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "updateGraph",
          type = UpdateGraphPayload.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        ))
        .selections(updateGraph)
        .build(),
    )
}

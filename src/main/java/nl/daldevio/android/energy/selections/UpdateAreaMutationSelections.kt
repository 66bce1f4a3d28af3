/*
 * Describes the response of UpdateAreaMutation. Under the home mutation object picked by homeId,
 * it calls updateDeviceArea with the input variable and reads back a success flag and a message.
 * Child lists come before their parents because the object initializes properties top to bottom
 * and each parent passes its child to selections().
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.HomeMutation
import nl.daldevio.android.energy.type.HomeMutationResult

// Apollo Kotlin pre-parsed selection sets for UpdateAreaMutation.
object UpdateAreaMutationSelections {
    /**
     * Both result fields are declared non-null, so the message is expected whether or not the
     * update succeeded.
     */
    private val updateDeviceArea: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "isSuccessful",
          type = GraphQLBoolean.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
        )
        .build(),
    )

    /**
     * Two variables feed this mutation: homeId reaches the outer home field and input reaches
     * updateDeviceArea, so the operation has to supply both.
     */
    private val home: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "updateDeviceArea",
          type = HomeMutationResult.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        ))
        .selections(updateDeviceArea)
        .build(),
    )

    /**
     * Unlike the query selections, home here uses the HomeMutation type and is marked notNull(),
     * so the response cannot leave it null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "home",
          type = HomeMutation.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder("id", CompiledVariable("homeId")).build()
        ))
        .selections(home)
        .build(),
    )
}

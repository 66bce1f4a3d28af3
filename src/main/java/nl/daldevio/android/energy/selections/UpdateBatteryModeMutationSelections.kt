/*
 * Describes the response of UpdateBatteryModeMutation. It reaches the home mutation object by the
 * homeId variable, calls updateBatteryGroupMode with the input variable, and reads back a non-null
 * success flag and message. The lists are declared innermost first so each one exists before its
 * parent passes it to selections() during the object's ordered initialization.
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

// Apollo Kotlin pre-parsed selection sets for UpdateBatteryModeMutation.
object UpdateBatteryModeMutationSelections {
    /**
     * This is the same result shape as in the area mutation: isSuccessful and message, both
     * declared non-null.
     */
    private val updateBatteryGroupMode: List<CompiledSelection> = listOf(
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
     * updateBatteryGroupMode gets its input argument from the input variable, and its
     * HomeMutationResult is non-null, so a result object is expected even when isSuccessful is
     * false.
     */
    private val home: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "updateBatteryGroupMode",
          type = HomeMutationResult.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        ))
        .selections(updateBatteryGroupMode)
        .build(),
    )

    /**
     * home is a non-null HomeMutation selected by the homeId variable, and it wraps the single
     * battery-mode call.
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

/*
 * Selects only the tariffsUpdatedAt timestamp of the home chosen by the homeId variable. home is
 * declared before __root so it is already built when __root passes it to selections().
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import nl.daldevio.android.energy.type.DateTime
import nl.daldevio.android.energy.type.Home

// Apollo Kotlin pre-parsed selection sets for TariffsUpdatedAtQuery.
object TariffsUpdatedAtQuerySelections {
    /**
     * Neither tariffsUpdatedAt nor home is marked notNull(), so a result may lack the timestamp at
     * either level.
     */
    private val home: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "tariffsUpdatedAt",
          type = DateTime.type
        )
        .build(),
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "home",
          type = Home.type
        )
        .arguments(listOf(
          CompiledArgument.Builder("id", CompiledVariable("homeId")).build()
        ))
        .selections(home)
        .build(),
    )
}

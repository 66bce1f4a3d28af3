/*
 * Selects the timezone and optional name of the home picked by the homeId variable. home is
 * declared before __root because the object builds its properties in order and __root passes home
 * to selections().
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home

// Apollo Kotlin pre-parsed selection sets for TimeZoneQuery.
object TimeZoneQuerySelections {
    /**
     * timezone is marked non-null and name is not. The home itself is nullable at __root, so both
     * fields can be absent together.
     */
    private val home: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "timezone",
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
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

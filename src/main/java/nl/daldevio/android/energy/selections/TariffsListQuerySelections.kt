package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import nl.daldevio.android.energy.type.Date
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.Tariff
import nl.daldevio.android.energy.type.TariffCategory
import nl.daldevio.android.energy.type.TariffOverview

// Apollo Kotlin pre-parsed selection sets for TariffsListQuery.
object TariffsListQuerySelections {
    /**
     * Fields read for each tariff. Only name is nullable, so a tariff without a name still matches
     * this selection, while a missing identifier, category or startDate does not.
     */
    private val all: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "tariffIdentifier",
          type = CompiledGraphQL._notNull(GraphQLID.type)
        )
        .build(),
        CompiledField.Builder(
          name = "category",
          type = CompiledGraphQL._notNull(TariffCategory.type)
        )
        .build(),
        CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "startDate",
          type = CompiledGraphQL._notNull(Date.type)
        )
        .build(),
    )

    /**
     * Declared before home, which reads it. Vals in an object are initialised in textual order,
     * and a list read before its initializer has run is still null.
     */
    private val extendedTariffs: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "all",
          type = CompiledGraphQL._notNull(CompiledGraphQL._list_2(CompiledGraphQL._notNull(Tariff.type)))
        )
        .selections(all)
        .build(),
    )

    private val home: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "startMonth",
          type = CompiledGraphQL._notNull(GraphQLInt.type)
        )
        .build(),
        CompiledField.Builder(
          name = "extendedTariffs",
          type = CompiledGraphQL._notNull(TariffOverview.type)
        )
        .selections(extendedTariffs)
        .build(),
    )

    /**
     * home is nullable, so a response with no home still matches. Its id argument is bound to the
     * operation variable homeId.
     */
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

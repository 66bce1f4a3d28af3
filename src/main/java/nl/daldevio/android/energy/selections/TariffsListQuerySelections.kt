/*
 * Describes, as a tree of compiled fields, what TariffsListQuery reads: the home chosen by the
 * homeId variable, its start month, and each tariff under extendedTariffs.all with its identifier,
 * category, optional name and start date. Each private list is the child selection set of one
 * field. The lists are declared leaf first because the object initializes its properties top to
 * bottom, and a parent list passes its child to selections() while it is being built. __root is
 * the only public member and the entry point to the whole tree.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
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
     * These are the fields read for each tariff. Only name lacks notNull(), so it is the one field
     * here that may be null.
     */
    private val all: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "tariffIdentifier",
          type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "category",
          type = TariffCategory.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "startDate",
          type = Date.type.notNull()
        )
        .build(),
    )

    /**
     * The type of all is [Tariff!]!, because notNull() is applied to the element and again after
     * list(). Neither the list nor any entry may be null, but the list can still be empty.
     */
    private val extendedTariffs: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "all",
          type = Tariff.type.notNull().list().notNull()
        )
        .selections(all)
        .build(),
    )

    private val home: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "startMonth",
          type = GraphQLInt.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "extendedTariffs",
          type = TariffOverview.type.notNull()
        )
        .selections(extendedTariffs)
        .build(),
    )

    /**
     * The id argument is bound to the homeId variable, so its value is filled in from the
     * operation's variables. Home.type has no notNull(), so the whole home subtree may come back
     * null.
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

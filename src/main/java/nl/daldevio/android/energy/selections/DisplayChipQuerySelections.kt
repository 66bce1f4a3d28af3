/*
 * Describes the selection tree of a query that reads one chip, chosen by the index variable, from
 * a display chosen by displayIdentifier, inside a home chosen by homeId. The chip's own fields
 * come from the shared display component fragment, which applies only when the chip's __typename
 * is DisplayUsageComponent. The lists are declared leaf first, because each one is read by the
 * list below it while the object initializes.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.DisplayComponentSelections
import nl.daldevio.android.energy.type.Display
import nl.daldevio.android.energy.type.DisplayUsageComponent
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home

object DisplayChipQuerySelections {
  private val __chip: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DisplayUsageComponent",
      possibleTypes = listOf("DisplayUsageComponent")
    ).selections(
      selections = DisplayComponentSelections.__root
    ).build()
  )

  /**
   * The index argument takes the query variable that is also named index; chip is nullable, so an
   * index with no matching chip resolves to null instead of failing the whole display.
   */
  private val __display: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chip",
      type = DisplayUsageComponent.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "index",
          value = CompiledVariable("index")
        ).build()
      )
    ).selections(
      selections = __chip
    ).build()
  )

  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "display",
      type = Display.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "identifier",
          value = CompiledVariable("displayIdentifier")
        ).build()
      )
    ).selections(
      selections = __display
    ).build()
  )

  /**
   * Three variables are needed in all: homeId here, displayIdentifier in __home and index in
   * __display.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("homeId")
        ).build()
      )
    ).selections(
      selections = __home
    ).build()
  )
}

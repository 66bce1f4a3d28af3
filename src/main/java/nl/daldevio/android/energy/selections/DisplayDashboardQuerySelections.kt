/*
 * Describes the selection tree of a query that reads one dashboard, chosen by dashboardIdentifier,
 * from a display chosen by displayIdentifier, inside a home chosen by homeId. The dashboard always
 * returns __typename and name. Its wheels are requested only through an inline fragment on
 * DisplayUsageDashboard, so dashboards of any other type return their name alone. Each wheel then
 * carries the shared display component fields. The lists are built leaf first for the object's top
 * to bottom initialization.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.DisplayComponentSelections
import nl.daldevio.android.energy.type.Display
import nl.daldevio.android.energy.type.DisplayDashboard
import nl.daldevio.android.energy.type.DisplayUsageComponent
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Home

object DisplayDashboardQuerySelections {
  /**
   * Each wheel gets the shared component fields only when its __typename is DisplayUsageComponent.
   */
  private val __wheels: List<CompiledSelection> = listOf(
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
   * wheels is a non-null list of non-null components, so a dashboard with no wheels yields an
   * empty list, never null.
   */
  private val __onDisplayUsageDashboard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wheels",
      type = DisplayUsageComponent.type.notNull().list().notNull()
    ).selections(
      selections = __wheels
    ).build()
  )

  /**
   * __typename decides whether the fragment matched: a dashboard typed DisplayUsageDashboard
   * yields name and wheels, while any other type name yields only name.
   */
  private val __dashboard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DisplayUsageDashboard",
      possibleTypes = listOf("DisplayUsageDashboard")
    ).selections(
      selections = __onDisplayUsageDashboard
    ).build()
  )

  /**
   * dashboard is nullable, so an unknown dashboardIdentifier can give null while the display
   * itself is still returned.
   */
  private val __display: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dashboard",
      type = DisplayDashboard.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "identifier",
          value = CompiledVariable("dashboardIdentifier")
        ).build()
      )
    ).selections(
      selections = __dashboard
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
   * The query needs the variables homeId, displayIdentifier and dashboardIdentifier.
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

/*
 * Describes the response shape of a paged query for a home's historic events, read together with
 * the home's currency using the homeId, cursor and amount variables. Events arrive as a cursor
 * connection: edges wrap each event node, and pageInfo tells whether more pages follow and where
 * this page ended.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.DateTime
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.HistoricEvent
import nl.daldevio.android.energy.type.HistoricEventConnection
import nl.daldevio.android.energy.type.HistoricEventEdge
import nl.daldevio.android.energy.type.HistoricEventIcon
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.PageInfo

public object HistoricEventsQuerySelections {
  /**
   * All five event fields are non-null, so every event carries a title, message, icon, timestamp
   * and error flag.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = HistoricEventIcon.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isError",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Each edge selects only its node. No per-edge cursor is read, so paging relies on pageInfo
   * alone.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = HistoricEvent.type.notNull()
    ).selections(
      selections = __node
    ).build()
  )

  /**
   * Under the connection pattern, endCursor is the value the after argument takes to fetch the
   * following page. It is nullable, while hasNextPage is always present.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endCursor",
      type = GraphQLString.type
    ).build()
  )

  /**
   * edges is a non-null list of non-null edges, so a page with no events comes back as an empty
   * list.
   */
  private val __historicEvents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = HistoricEventEdge.type.notNull().list().notNull()
    ).selections(
      selections = __edges
    ).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(
      selections = __pageInfo
    ).build()
  )

  /**
   * first is bound to the amount variable and after to the cursor variable, so the caller sets the
   * page size and starting point on each request.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = CurrencyCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "historicEvents",
      type = HistoricEventConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("after", CompiledVariable("cursor")).build(),
      CompiledArgument.Builder("first", CompiledVariable("amount")).build()
    )).selections(
      selections = __historicEvents
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("homeId")).build()
    )).selections(
      selections = __home
    ).build()
  )
}

/*
 * Describes, as an Apollo selection tree, the fields a query reads for one source of one home:
 * home(id: $homeId), then source(identifier: $sourceId), then name, graphIdentifier and graphType.
 * Each private list is wrapped by the one declared after it, ending in the public __root. A Kotlin
 * object initializes its properties top to bottom, so inner lists must stay above the lists that
 * use them. Otherwise the outer list would capture null.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import nl.daldevio.android.energy.type.GraphQLID
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.Source

public object GetNotificationTemplateQuerySelections {
  /**
   * All three leaf fields are nullable here, so any of them may come back as null without breaking
   * the result.
   */
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "graphIdentifier",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "graphType",
      type = GraphType.type
    ).build()
  )

  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "source",
      type = Source.type
    ).arguments(listOf(
      CompiledArgument.Builder("identifier", CompiledVariable("sourceId")).build()
    )).selections(__source).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("homeId")).build()
    )).selections(__home).build()
  )
}

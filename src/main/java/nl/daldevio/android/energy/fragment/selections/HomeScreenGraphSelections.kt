/*
 * Extends the Graph selections with what the home screen reads: an enabled flag, an icon, the
 * devices a graph draws from, and whether its source supports live data and three phases.
 * GraphSelections is nested under a fragment on Graph, so identifier, name and type arrive through
 * two levels of nesting, with GraphIdentifierSelections innermost.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType
import nl.daldevio.android.energy.type.Source
import nl.daldevio.android.energy.type.UsedSourceDevice

object HomeScreenGraphSelections {
  /**
   * Each used device gives a required string identifier and an optional measurement type, so code
   * reading a device must allow for a missing type.
   */
  private val __usedDevices: List<CompiledSelection> = listOf(
    CompiledField.Builder("identifier", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("measurementType", MeasurementType.type)
    .build()
  )

  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder("supportsLiveData", GraphQLBoolean.type.notNull())
    .build(),
    CompiledField.Builder("supportsThreePhases", GraphQLBoolean.type.notNull())
    .build()
  )

  /**
   * usedDevices is a required list of required entries, which may still be empty; source is
   * required, so both of its flags are non-null in any response that matches these types.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Graph",
      possibleTypes = listOf("Graph")
    ).selections(
      selections = GraphSelections.__root
    ).build(),
    CompiledField.Builder("isEnabled", GraphQLBoolean.type.notNull())
    .build(),
    CompiledField.Builder("icon", Icon.type.notNull())
    .build(),
    CompiledField.Builder("usedDevices", UsedSourceDevice.type.notNull().list().notNull())
    .selections(__usedDevices)
    .build(),
    CompiledField.Builder("source", Source.type.notNull())
    .selections(__source)
    .build()
  )
}

/*
 * Selects a single non-null string field named type, which CloudDeviceSelections reuses inside its
 * CloudDevice fragment.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import nl.daldevio.android.energy.type.GraphQLString

internal object CloudDeviceTypeSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build()
  )
}

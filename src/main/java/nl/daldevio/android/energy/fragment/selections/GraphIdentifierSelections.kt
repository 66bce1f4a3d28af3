/*
 * Describes, as an Apollo compiled selection list, a fragment that selects one required ID field
 * named identifier, which GraphSelections nests inside its own selections.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLID

object GraphIdentifierSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("identifier", GraphQLID.type.notNull())
    .build()
  )
}

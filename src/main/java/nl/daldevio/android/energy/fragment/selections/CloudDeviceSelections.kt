/*
 * Declares the selection set for a cloud device: __typename, the fields of
 * CloudDeviceTypeSelections applied through an inline fragment on CloudDevice, and a nullable
 * model string. __typename is requested so the response reader can match the object's concrete
 * type against the fragment's possible types before it reads the nested type field.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import nl.daldevio.android.energy.type.GraphQLString

internal object CloudDeviceSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CloudDevice",
      possibleTypes = listOf("CloudDevice")
    ).selections(CloudDeviceTypeSelections.__root).build(),
    CompiledField.Builder(
      name = "model",
      type = GraphQLString.type
    ).build()
  )
}

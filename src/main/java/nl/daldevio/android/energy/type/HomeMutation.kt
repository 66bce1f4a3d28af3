/*
 * Declares the HomeMutation object type and a builder function that fills a HomeMutationMap,
 * setting its __typename before the caller's block runs.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class HomeMutation {

    @Suppress("ClassName", "EnumEntryName", "SpellCheckingInspection", "UnusedEnumEntry")
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "HomeMutation").build()
    }
}

/**
 * Build an instance of HomeMutationMap
 */
public inline fun BuilderScope.buildHomeMutation(block: HomeMutationBuilder.() -> Unit):
    HomeMutationMap {
  val builder = HomeMutationBuilder(customScalarAdapters)
  // Set before apply(block), so the block can overwrite it.
  builder.__typename = "HomeMutation"
  return builder.apply(block).build()
}

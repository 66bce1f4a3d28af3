/*
 * Sets __typename before running the caller's block, so the block can still overwrite it, then
 * builds the map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildDisplayMutation(block: DisplayMutationBuilder.() -> Unit): DisplayMutationMap
    = DisplayMutationBuilder(customScalarAdapters).apply{
  `__typename` = "DisplayMutation"
}.apply(block).build()

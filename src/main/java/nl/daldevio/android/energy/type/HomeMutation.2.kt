package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * Build an instance of HomeMutationMap
 */
public inline fun BuilderScope.buildHomeMutation(block: HomeMutationBuilder.() -> Unit):
    HomeMutationMap {
  val builder = HomeMutationBuilder(customScalarAdapters)
  // The typename is set before the block runs, so the block can overwrite it.
  builder.__typename = "HomeMutation"
  return builder.apply(block).build()
}

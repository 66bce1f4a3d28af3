/*
 * Declares the GraphQL object type HomeMutationResult and a helper that creates a
 * HomeMutationResultBuilder, applies the caller's block, then builds the map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

public class HomeMutationResult {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("HomeMutationResult")
        .build()
  }
}

/**
 * Build an instance of HomeMutationResultMap
 */
public inline fun BuilderScope.buildHomeMutationResult(block: HomeMutationResultBuilder.() -> Unit):
    HomeMutationResultMap {
  val builder = HomeMutationResultBuilder(customScalarAdapters)
  // This is set before the block runs, so the block can still overwrite __typename.
  builder.__typename = "HomeMutationResult"
  return builder.apply(block).build()
}

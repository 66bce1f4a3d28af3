package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildSource(block: SourceBuilder.() -> Unit): SourceMap {
  val builder =  SourceBuilder(customScalarAdapters)
  // Set before the block runs, so the block can still overwrite __typename.
  builder.__typename = "Source"
  builder.apply(block)
  return builder.build()
}

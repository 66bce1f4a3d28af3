/*
 * Declares the Source schema type and a helper that builds a Source map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class Source {
  companion object {
    val type: ObjectType = ObjectType.Builder("Source").build()
  }
}

/**
 * The typename is set before block runs, so the block may override it.
 */
fun BuilderScope.buildSource(block: SourceBuilder.() -> Unit): SourceMap {
  val builder =  SourceBuilder(customScalarAdapters)
  builder.__typename = "Source"
  builder.apply(block)
  return builder.build()
}

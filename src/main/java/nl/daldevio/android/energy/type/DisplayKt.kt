/*
 * Builds a DisplayMap, fixing __typename to Display before the caller's block fills the fields.
 */
@file:JvmName("DisplayKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildDisplay(block: DisplayBuilder.() -> Unit): DisplayMap  {
  val builder = DisplayBuilder(customScalarAdapters)
  builder.__typename = "Display"
  builder.block()
  return builder.build()
}

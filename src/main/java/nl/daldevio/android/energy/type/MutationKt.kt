/*
 * Builds a MutationMap: it creates a MutationBuilder, presets __typename to Mutation, runs the
 * caller's block, then returns the result of build.
 */
@file:JvmName("MutationKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildMutation(block: MutationBuilder.() -> Unit): MutationMap {
  val builder = MutationBuilder(customScalarAdapters) 
  builder.__typename = "Mutation" 
  block(builder)
  return builder.build()
}

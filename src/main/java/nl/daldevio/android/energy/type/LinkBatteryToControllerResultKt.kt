/*
 * Creates a builder, tags it with its GraphQL type name, applies the caller's block, and returns
 * the built map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildLinkBatteryToControllerResult(block: LinkBatteryToControllerResultBuilder.() -> Unit): LinkBatteryToControllerResultMap {
  val builder =  LinkBatteryToControllerResultBuilder(customScalarAdapters)
  builder.__typename = "LinkBatteryToControllerResult"
  block.invoke(builder)
  return builder.build()
}

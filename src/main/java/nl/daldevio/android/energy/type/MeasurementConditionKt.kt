/*
 * Builds a MeasurementCondition map by creating a builder, setting its type name and applying the
 * caller's block.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildMeasurementCondition(block: MeasurementConditionBuilder.() -> Unit): MeasurementConditionMap {
  val builder =  MeasurementConditionBuilder(customScalarAdapters)
  builder.__typename = "MeasurementCondition"
  // Runs after the type name is set, so the block can still override it.
  block.invoke(builder)
  return builder.build()
}

/*
 * Builds a MeasurementValueMap inside a builder scope: it makes a builder, presets __typename to
 * MeasurementValue, runs the caller's block, then calls build.
 */
@file:JvmName("MeasurementValueKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildMeasurementValue(block: MeasurementValueBuilder.() -> Unit): MeasurementValueMap {
  val builder = MeasurementValueBuilder(customScalarAdapters) 
  builder.__typename = "MeasurementValue" 
  block(builder)
  return builder.build()
}

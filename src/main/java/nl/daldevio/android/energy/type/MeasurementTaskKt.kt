/*
 * Builds a MeasurementTaskMap: presets __typename to "MeasurementTask", then runs block, which can
 * override it, then build().
 */
@file:JvmName("MeasurementTaskKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildMeasurementTask(block: MeasurementTaskBuilder.() -> Unit):
    MeasurementTaskMap = MeasurementTaskBuilder(customScalarAdapters).apply {
  __typename = "MeasurementTask"
}.apply(block).build()

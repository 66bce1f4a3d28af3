/*
 * Builds a plan frame map in a BuilderScope, setting its typename first; the JvmName puts this
 * top-level function in a Java class of that name.
 */
@file:JvmName("TariffTaskExecutionPlanFrameKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildTariffTaskExecutionPlanFrame(block: TariffTaskExecutionPlanFrameBuilder.() -> Unit): TariffTaskExecutionPlanFrameMap {
  val builder = TariffTaskExecutionPlanFrameBuilder(customScalarAdapters = customScalarAdapters)
  builder.__typename = "TariffTaskExecutionPlanFrame"
  builder.block()
  return builder.build()
}

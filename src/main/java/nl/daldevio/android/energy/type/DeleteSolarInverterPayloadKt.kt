/*
 * Builds a DeleteSolarInverterPayloadMap within a BuilderScope. It makes a builder with the
 * scope's custom scalar adapters, sets the typename, runs the caller's block, then builds the map.
 */
@file:JvmName("DeleteSolarInverterPayloadKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildDeleteSolarInverterPayload(
  block: DeleteSolarInverterPayloadBuilder.() -> Unit,
): DeleteSolarInverterPayloadMap = DeleteSolarInverterPayloadBuilder(this.customScalarAdapters).apply {
  // The typename is set before block runs, so the block can still replace it.
  __typename = "DeleteSolarInverterPayload"
  block()
}.build()

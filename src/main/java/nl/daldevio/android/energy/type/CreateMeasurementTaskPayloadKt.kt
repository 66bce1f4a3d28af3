/*
 * Builds a payload map from a builder scope: a builder made with the scope's scalar adapters gets
 * its typename, then the caller's block fills in the fields.
 */
@file:JvmName("CreateMeasurementTaskPayloadKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildCreateMeasurementTaskPayload(block: CreateMeasurementTaskPayloadBuilder.() -> kotlin.Unit):
    CreateMeasurementTaskPayloadMap {
  val builder = CreateMeasurementTaskPayloadBuilder(customScalarAdapters)
  builder.__typename = "CreateMeasurementTaskPayload"
  block(builder)
  return builder.build()
}

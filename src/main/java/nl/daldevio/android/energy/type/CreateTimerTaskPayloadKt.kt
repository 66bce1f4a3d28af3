/*
 * Builds a CreateTimerTaskPayload map inside a builder scope; __typename is set before the block
 * runs, so the block can overwrite it.
 */
@file:JvmName("CreateTimerTaskPayloadKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildCreateTimerTaskPayload(block: CreateTimerTaskPayloadBuilder.() -> Unit):
    CreateTimerTaskPayloadMap = CreateTimerTaskPayloadBuilder(customScalarAdapters).apply {
      __typename = "CreateTimerTaskPayload"
      block()
    }.build()

/*
 * Creates an UpdateTimerTaskPayloadMap inside a BuilderScope. It sets __typename first and then
 * runs the caller's block, so a block that sets __typename overrides it.
 */
@file:JvmName("UpdateTimerTaskPayloadKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildUpdateTimerTaskPayload(block: UpdateTimerTaskPayloadBuilder.() -> Unit):
      UpdateTimerTaskPayloadMap = UpdateTimerTaskPayloadBuilder(this.customScalarAdapters).apply{
      __typename = "UpdateTimerTaskPayload"
      }.apply(block).build()

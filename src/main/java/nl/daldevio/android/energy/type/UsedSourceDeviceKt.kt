/*
 * Builds a UsedSourceDeviceMap by running the caller's block on a preset builder.
 */
@file:JvmName("UsedSourceDeviceKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildUsedSourceDevice(block: UsedSourceDeviceBuilder.() -> Unit): UsedSourceDeviceMap {
    val __builder = UsedSourceDeviceBuilder(customScalarAdapters)
    // Set before the block runs, so the block may reassign it.
    __builder.__typename = "UsedSourceDevice"
    block(__builder)
    return __builder.build()
}

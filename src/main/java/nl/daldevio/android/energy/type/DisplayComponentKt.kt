/*
 * Builds a display component map for a type named by the caller, setting __typename before the
 * block runs so the block may still overwrite it.
 */
@file:JvmName("DisplayComponentKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildOtherDisplayComponent(__typename: String, block: OtherDisplayComponentBuilder.() -> Unit):
    OtherDisplayComponentMap {
    val builder = OtherDisplayComponentBuilder(customScalarAdapters)
    builder.__typename = __typename
    builder.block()
    return builder.build()
}

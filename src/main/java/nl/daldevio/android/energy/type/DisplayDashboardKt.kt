/*
 * Builds a dashboard map for a caller-named type: the typename is stored first, then the block
 * fills the remaining fields before build.
 */
@file:JvmName("DisplayDashboardKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildOtherDisplayDashboard(__typename: String, block: OtherDisplayDashboardBuilder.() -> Unit):
    OtherDisplayDashboardMap {
    val builder = OtherDisplayDashboardBuilder(customScalarAdapters)
    builder.__typename = __typename
    builder.block()
    return builder.build()
}

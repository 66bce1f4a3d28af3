/*
 * Builds an ITask object with a caller-chosen __typename; block runs afterwards, so it can
 * overwrite that name.
 */
@file:JvmName("ITaskKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildOtherITask(__typename: String, block: OtherITaskBuilder.() -> Unit) =
    OtherITaskBuilder(customScalarAdapters).apply {
    this.__typename = __typename
    block()
}.build()

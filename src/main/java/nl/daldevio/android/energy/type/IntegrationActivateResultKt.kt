/*
 * Builds an IntegrationActivateResult map with __typename preset to that name; block runs
 * afterwards, fills the fields and could overwrite the name.
 */
@file:JvmName("IntegrationActivateResultKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildIntegrationActivateResult(block: IntegrationActivateResultBuilder.() -> Unit) =
    IntegrationActivateResultBuilder(customScalarAdapters).apply {
    __typename = "IntegrationActivateResult"
    block()
}.build()

/*
 * Wraps a nullable cursor for Apollo: null becomes absent, any other value present.
 */
@file:JvmName("EventHistoryViewModelKt")

package nl.daldevio.android.energy.settings.eventHistory

import com.apollographql.apollo3.api.Optional

internal fun String?.toOptional(): Optional<String?> {
    return Optional.presentIfNotNull(this)
}

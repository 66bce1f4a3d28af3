/*
 * Holds one shared registry that maps four custom scalar types to adapters; Decimal values are
 * kept as plain strings, and DateTime and DateTimeISO share the same adapter instance.
 */
@file:JvmName("__CustomScalarAdaptersKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

import nl.daldevio.android.energy.io.graphql.adapters.DateAdapter
import nl.daldevio.android.energy.io.graphql.adapters.dateTimeAdapter

val __CustomScalarAdapters: CustomScalarAdapters = CustomScalarAdapters.Builder()
        .add(Decimal.type, StringAdapter)
        .add(Date.type, DateAdapter())
        .add(DateTime.type, dateTimeAdapter)
        .add(DateTimeISO.type, dateTimeAdapter)
        .build()

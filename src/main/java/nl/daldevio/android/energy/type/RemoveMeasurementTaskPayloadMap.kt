/*
 * Presents the built measurement task payload's fields as a Map by delegation.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.annotations.ApolloExperimental

@ApolloExperimental
class RemoveMeasurementTaskPayloadMap(fields: Map<String, Any?>) : Map<String, Any?> by fields

/*
 * Read-only Map view over a built notification-setting payload's fields, by delegation.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.annotations.ApolloExperimental

@ApolloExperimental
class RemoveMeasurementNotificationSettingPayloadMap(__fields: Map<String, Any?>) : Map<String, Any?>
    by __fields

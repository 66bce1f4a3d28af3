/*
 * Request body for joining a home, with homeId sent as location_id.
 */
package nl.daldevio.android.homemanager.api.models

import com.fasterxml.jackson.annotation.JsonProperty

data class AccountAddRequest(@JsonProperty("location_id") val homeId: Int,
                             val radius: Double)

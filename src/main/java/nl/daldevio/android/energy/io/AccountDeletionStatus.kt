/*
 * Deletion states, which Jackson reads and writes as the lowercase names in each JsonProperty
 * annotation.
 */
package nl.daldevio.android.energy.io

import com.fasterxml.jackson.annotation.JsonProperty

enum class AccountDeletionStatus {
    @JsonProperty("created")
    Created,

    @JsonProperty("pending")
    Pending,

    @JsonProperty("complete")
    Complete
}

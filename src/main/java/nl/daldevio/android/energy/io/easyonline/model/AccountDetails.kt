/*
 * Holds one account as Jackson maps it, with the UUID read from and written to the account_uuid
 * JSON key.
 */
package nl.daldevio.android.energy.io.easyonline.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are left out when written, so a null numeric id produces no id key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AccountDetails(
    @Deprecated(
        "Numeric account ID's should be replaced by UUID's. " +
                "Contact API team if numeric ID's are still required in an API."
    )
    val id: Int?,
    @JsonProperty("account_uuid")
    val uuid: String,
    val name: String
)

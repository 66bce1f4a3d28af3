/*
 * Maps a devices reply, with its account id, link challenge and device list, and picks devices out
 * by type.
 */
package nl.daldevio.android.energy.io.easyonline.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DevicesResponse(
    @field:JsonProperty("account_id")
    var accountId: Int = 0,
    @field:JsonProperty("link_challenge")
    var deviceLinkChallenge: String? = null,

    @field:JsonProperty("devices")
    var devices: List<HWDevice>? = ArrayList()
) {

    /**
     * Builds a new list, in the original order, of each device whose type is in typeEnums; null
     * devices or null typeEnums give an empty list, so devices typed a and b filtered by [b] leave
     * only the b device.
     */
    fun getDevices(typeEnums: List<String>?): List<HWDevice> {
        val rValue: MutableList<HWDevice> = ArrayList()
        if (devices != null && typeEnums != null) {
            for (device in devices ?: emptyList()) {
                if (typeEnums.contains(device.type)) {
                    rValue.add(device)
                }
            }
        }
        return rValue
    }

}

/*
 * Describes one device entry from a devices reply; it is Serializable, and Jackson leaves out null
 * fields when writing it.
 */
package nl.daldevio.android.energy.io.easyonline.model

import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonInclude(JsonInclude.Include.NON_NULL)
data class HWDevice(
    var identifier: String? = null,
    // Device type, matched against type filters in DevicesResponse
    var type: String? = null,
    var grants: List<String>? = ArrayList(),
    var name: String? = null,
    var endpoint: String? = null,

    var access: Boolean = false

) : Serializable

/*
 * Holds the optional values read from an action link's query; any absent key stays null.
 */
package nl.daldevio.android.energy.models

data class CloudProvidedActionParameters(
    val targetURL: String? = null,
    val homeId: Int? = null,
    val deviceId: String? = null,
    val taskId: String? = null,
    val sourceId: String? = null,
    val notificationId: String? = null
)

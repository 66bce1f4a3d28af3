/*
 * The contract the device models implement, plus the request callback, which receives null on
 * success or the error. sendPatch takes an optional completion.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.base

typealias WiFiDeviceRequestCompletion = (Throwable?) -> Unit

interface WiFiDeviceInterface {
	val identifier: String
	val type: WiFiDeviceType
	val state: WiFiDeviceState

	var isOnline: Boolean
	var model: String?
	var version: String?
	var name: String?
	val wifiSSID: String?
	val wifiStrength: Int?
	var externalInfo: String?
	var isDevelopmentDevice: Boolean
	val features: Set<WiFiDeviceFeature>

	fun sendPatch(completion: WiFiDeviceRequestCompletion? = null)
}

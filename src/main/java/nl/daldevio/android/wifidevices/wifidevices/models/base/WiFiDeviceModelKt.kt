/*
 * Links devices and WiFiDeviceWSModel. patchedModel turns the model into a tree, applies a JSON
 * Patch with the mapper's compatibility flags and reads back a new model, leaving the device
 * unchanged. The other helpers convert a device, or copy model fields onto it, leaving its state
 * alone.
 */
@file:JvmName("WiFiDeviceModelKt")

package nl.daldevio.android.wifidevices.wifidevices.models.base

import com.fasterxml.jackson.databind.JsonNode
import com.flipkart.zjsonpatch.JsonPatch
import nl.daldevio.android.wifidevices.json.WiFiDeviceObjectMapper

fun <T : AbstractWiFiDevice<*>> T.patchedModel(patch: JsonNode) : WiFiDeviceWSModel {
	val model = WiFiDeviceWSModel(this)
	return WiFiDeviceObjectMapper.treeToValue(
		JsonPatch.apply(patch, WiFiDeviceObjectMapper.valueToTree(model), WiFiDeviceObjectMapper.patchCompatibility),
		model.javaClass
	)
}

fun <T : AbstractWiFiDevice<*>> T.toModel() : WiFiDeviceWSModel {
	return WiFiDeviceWSModel(this)
}

fun <T : AbstractWiFiDevice<*>> T.toJson() : String {
	return WiFiDeviceWSModel(this).toJson()
}

fun <T : AbstractWiFiDevice<*>> T.copyValuesFromModel(model: WiFiDeviceWSModel) {
	name = model.name
	this.model = model.model
	version = model.version
	isOnline = model.online
	wifiSSID = model.wifiSSID
	wifiStrength = model.wifiStrength
	externalInfo = model.externalInfo
}

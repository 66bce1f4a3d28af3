/*
 * Base for the device models. It holds the shared fields and a typed state, and moves changes
 * between the app and the server as JSON patches. A working copy keeps a snapshot of the device as
 * it was when copied. createPatch diffs that snapshot against the current values, and sendPatch
 * sends the result over the websocket and reports through finish. finish either calls the
 * completion or broadcasts the error. applyPatch works the other way, patching a serialized model
 * and copying its fields back. broadcastChanges compares the device with an older instance and
 * sends a local broadcast for each kind of change, always ending with updated.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.base

import android.content.Intent
import android.util.Log
import androidx.core.os.bundleOf
import com.fasterxml.jackson.databind.JsonNode
import nl.daldevio.android.shared.broadcast.sendLocalBroadcast
import nl.daldevio.android.shared.util.runDelayed
import nl.daldevio.android.wifidevices.json.WiFiDeviceObjectMapper
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import nl.daldevio.android.wifidevices.websockets.models.WSPatch
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource

abstract class AbstractWiFiDevice<StateType : WiFiDeviceState>(
	override val identifier: String,
	final override val type: WiFiDeviceType
) : WiFiDeviceInterface {

    companion object {
        const val EXTRA_DEVICE = "device"
        const val EXTRA_ERROR = "error"
        /**
         * Each action below is the prefix plus a suffix, for example stateChanged is
         * "wifi-devices.device.STATE_CHANGED".
         */
        private const val intentPrefix = "wifi-devices.device"

        const val stateChanged = "$intentPrefix.STATE_CHANGED"
        const val settingsChanged = "$intentPrefix.SETTINGS_CHANGED"
        const val reachable = "$intentPrefix.REACHABLE"
        const val unreachable = "$intentPrefix.UNREACHABLE"
        const val updated = "$intentPrefix.UPDATED"
        const val errorCaught = "$intentPrefix.ERROR_CAUGHT"

    }

    override var isOnline: Boolean = false
    override var model: String? = null
    override var version: String? = null
    override var name: String? = null
    override var wifiSSID: String? = null
    override var wifiStrength: Int? = null
    override var externalInfo: String? = null
    override var isDevelopmentDevice: Boolean = false
    override val features: Set<WiFiDeviceFeature> = setOf()

    abstract override var state: StateType

    /**
     * Set by copy(). createPatch diffs against it, so calling createPatch before it is set throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var snapshot: AbstractWiFiDevice<*>

    //region Copying

    internal fun copyInstance() : AbstractWiFiDevice<*> = type.newInstance(identifier, state.clone()).apply {
	    // The new instance comes from type.newInstance with a cloned state, and these assignments
	    // then carry the plain fields across.
	    name = this@AbstractWiFiDevice.name
	    model = this@AbstractWiFiDevice.model
	    version = this@AbstractWiFiDevice.version
	    isOnline = this@AbstractWiFiDevice.isOnline
	    isDevelopmentDevice = this@AbstractWiFiDevice.isDevelopmentDevice
	    wifiSSID = this@AbstractWiFiDevice.wifiSSID
	    wifiStrength = this@AbstractWiFiDevice.wifiStrength
	    externalInfo = this@AbstractWiFiDevice.externalInfo
    }

    //endregion

    //region Patch

    fun createPatch(): JsonNode = createPatch(snapshot)

    /**
     * Both sides are wrapped in WiFiDeviceWSModel, so the diff is taken between the two wire
     * models rather than the device objects.
     */
    private fun createPatch(original: AbstractWiFiDevice<*>): JsonNode =
        WiFiDeviceObjectMapper.createPatch(WiFiDeviceWSModel(original), WiFiDeviceWSModel(this))

    fun applyPatch(patch: JsonNode) {
        // The patch is applied to this device's serialized model, not to the device itself, and
        // the result is then copied back field by field. isDevelopmentDevice and features are left
        // as they are.
        val patched = patchedModel(patch)

        name = patched.name
        model = patched.model
        version = patched.version
        isOnline = patched.online
        wifiSSID = patched.wifiSSID
        wifiStrength = patched.wifiStrength
        externalInfo = patched.externalInfo
        // The cast is unchecked, so the model must deserialize its state as this device's
        // StateType.
        state = patched.state as StateType
    }

    fun applyPatch(patch: String) {
        // Parses the text into a JsonNode and delegates to the overload above.
        applyPatch(WiFiDeviceObjectMapper.readTree(patch))
    }

    override public fun sendPatch(completion: WiFiDeviceRequestCompletion?) {
        // Send the patch for this device over the websocket
        if (isDevelopmentDevice) {
            // Development devices are only stored locally, enable some wait time to simulate a server response
            runDelayed(500) {
                // Development devices skip patching: after 500 ms the whole device is stored
                // through the data source and the completion runs with no error.
                WiFiDeviceDataSource.updateDevice(this)
                this.finish(completion)
            }
            return
        }

        // Create the patch
        val patch = createPatch()

        // An empty diff against the snapshot means there is nothing to send, but the completion
        // still runs, with no error.
        if (patch.isEmpty) {
            finish(completion)
            return
        }

        try {
            // A missing service instance throws here, lands in the catch below and reaches finish
            // as an error instead of escaping.
            val webSocketService = WebSocketService.instance!!
            // A transport error is passed on first; otherwise the response's own error, if there
            // is one.
            webSocketService.send(WSPatch(identifier, patch)) { response, error ->
                finish(completion, error ?: response?.error)
            }
        } catch (throwable: Throwable) {
            finish(completion, throwable)
        }
    }

    /**
     * Single exit for sendPatch. The completion, when given, always receives the error or null.
     */
    private fun finish(completion: WiFiDeviceRequestCompletion?, error: Throwable? = null) {
        if (error != null) {
            // Without a completion the error is broadcast instead
            error.takeIf { completion == null }?.let {
                sendLocalBroadcast(
                    errorCaught,
                    bundleOf(
                        EXTRA_DEVICE to identifier,
                        EXTRA_ERROR to it
                    )
                )
            }
        }

        completion?.invoke(error)
    }

    //endregion

    //region Change event broadcasting

    fun broadcastChanges(oldDevice: AbstractWiFiDevice<*>) {
        Log.d("WiFiDevice", "Device updated: $identifier -- $state")

        // Relies on the state type's equals to decide whether the state changed.
        if (state != oldDevice.state) {
            broadcastChange(stateChanged)
        }

        // Changes to name, SSID, strength or externalInfo raise no specific action and reach
        // listeners only through the final updated broadcast.
        if (model != oldDevice.model || version != oldDevice.version) {
            broadcastChange(settingsChanged)
        }

        if (isOnline != oldDevice.isOnline) {
            // Example: old offline and new online sends reachable, then updated.
            if (isOnline) {
                broadcastChange(reachable)
            } else {
                broadcastChange(unreachable)
            }
        }

        // Sent even when nothing differs, and WiFiDeviceLiveData refreshes on this action.
        broadcastChange(updated)
    }

    private fun broadcastChange(intentAction: String) : Boolean {
        // Only the device id travels in EXTRA_DEVICE, and receivers match on it.
        return sendLocalBroadcast(
            Intent(intentAction).putExtra(EXTRA_DEVICE, identifier)
        )
    }

    //endregion

	//region Equatable

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AbstractWiFiDevice<*>) return false

		// Compares id, type, state and the status fields. isDevelopmentDevice and features take no
		// part.
		return identifier == other.identifier &&
				type == other.type &&
				state == other.state &&
				isOnline == other.isOnline &&
				model == other.model &&
				version == other.version &&
				name == other.name &&
				wifiSSID == other.wifiSSID &&
				wifiStrength == other.wifiStrength &&
				externalInfo == other.externalInfo
	}

	override fun hashCode(): Int {
		// Hashes the same fields that equals compares, with multiplier 31 and 0 for nulls, so
		// equal devices hash alike.
		var result = identifier.hashCode()
		result = 31 * result + type.hashCode()
		result = 31 * result + state.hashCode()
		result = 31 * result + isOnline.hashCode()
		result = 31 * result + (model?.hashCode() ?: 0)
		result = 31 * result + (version?.hashCode() ?: 0)
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + (wifiSSID?.hashCode() ?: 0)
		// wifiStrength is an Int, so its value serves directly as its hash.
		result = 31 * result + (wifiStrength ?: 0)
		result = 31 * result + (externalInfo?.hashCode() ?: 0)

		return result
	}

	override fun toString(): String {
		// Starts with the runtime subclass name so that logs show the concrete device kind.
		val sb = StringBuilder("WiFiDevice[" + this.javaClass.simpleName + "]")
		sb.append("(identifier=").append(identifier)
		sb.append(", type=").append(type)
		sb.append(", state=").append(state)
		sb.append(", isOnline=").append(isOnline)
		sb.append(", model=").append(model)
		sb.append(", version=").append(version)
		sb.append(", name=").append(name)
		sb.append(", wifiSSID=").append(wifiSSID)
		sb.append(", wifiStrength=").append(wifiStrength)
		sb.append(", externalInfo=").append(externalInfo)
		sb.append(')')

		return sb.toString()
	}

	//endregion

	// Subclasses override this when their changes require a safety warning
	open fun changesShouldTriggerSafetyWarning() = false
}

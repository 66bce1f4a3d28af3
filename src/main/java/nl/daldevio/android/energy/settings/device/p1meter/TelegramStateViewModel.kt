/*
 * Holds the latest P1Dongle snapshot and derives the decrypted and failed flags from its telegram
 * key state. It checks key input and writes accepted keys into the device state, then sends them
 * with a patch. A key submitted before any device snapshot exists is kept and sent with the first
 * new snapshot.
 */
package nl.daldevio.android.energy.settings.device.p1meter

import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.wifidevices.wifidevices.models.base.TelegramEncryptionKeyState
import nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle.P1Dongle

class TelegramStateViewModel : BaseViewModel() {

    var deviceId: String? = null
    private var p1DongleWebSocket: P1Dongle? = null
    private var pendingKey: String? = null

    /**
     * Both flags are false while no device is known or while the state is neither Valid nor
     * Invalid.
     */
    val isDecrypted: Boolean
        get() = p1DongleWebSocket?.state?.telegramKeyState == TelegramEncryptionKeyState.Valid
    val decryptionFailed: Boolean
        get() = p1DongleWebSocket?.state?.telegramKeyState == TelegramEncryptionKeyState.Invalid

    fun updateDeviceIfNew(updatedDevice: P1Dongle) {
        // An update equal to the stored one is ignored, so it does not trigger a held key a second
        // time.
        if (updatedDevice != p1DongleWebSocket) {
            p1DongleWebSocket = updatedDevice
            pendingKey?.let { key ->
                pendingKey = null
                sendKeyToDevice(key)
            }
        }
    }

    // Only hexadecimal digits are accepted
    private fun hasValidCharacters(string: String): Boolean {
        var isValid = true
        for (char in string) {
            if (char !in 'A'..'F' && char !in 'a'..'f' && char !in '0'..'9') {
                isValid = false
                break
            }
        }
        return isValid
    }

    fun isKeyValid(string: String?): Boolean {
        var isValid = false
        // A 32-character string such as 32 copies of "a1" halved passes. A string of 31 or 33 hex
        // digits, or one containing "g", fails.
        if (string != null && string.length == 32 && hasValidCharacters(string)) {
            isValid = true
        }
        return isValid
    }

    fun sendKeyToDevice(newKey: String) {
        // If no device update has arrived yet, the key is held and sent with the first update.
        if (p1DongleWebSocket == null) pendingKey = newKey
        p1DongleWebSocket?.let {
            // The key is written into the device state before sendPatch, so the patch carries the
            // new key.
            it.state.encryptionKey = newKey
            it.sendPatch()
        }
    }
}

package nl.daldevio.android.energy.util.encryption

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import java.security.MessageDigest

/**
 * This object abstracts away persistance of the password belonging to the Wi-Fi network with
 * the provided SSID in an [EncryptedSharedPreferences] instance. It will automatically handle the
 * creation and management of encryption keys using [MasterKeys] under the hood.
 */
object WifiPasswordStorage {

    /**
     * Set the password for the Wi-Fi [ssid] to [password]
     */
    fun setPasswordForWifiNetwork(context: Context, ssid: String, password: String) {
        // Saving for the same SSID overwrites the earlier password. SSIDs that differ only in case
        // hash to different keys.
        getSharedPreferences(context).edit().putString(hashedSsid(ssid), password).apply()
    }

    /**
     * Get the password for the Wi-Fi [ssid] or null if it isn't set
     */
    fun getPasswordForWifiNetwork(context: Context, ssid: String) =
        getSharedPreferences(context).getString(hashedSsid(ssid), null)

    /**
     * Return the [EncryptedSharedPreferences] instance, using the [SHARED_PREFERENCE_FILENAME] in the [context] with encryption keys from [MasterKeys]
     */
    private fun getSharedPreferences(context: Context): SharedPreferences = EncryptedSharedPreferences.create(
        SHARED_PREFERENCE_FILENAME,
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * Hash the ssid using SHA-512 to store under
     */
    private fun hashedSsid(ssid: String): String {
        // Storing under a hash keeps the SSID out of the key, and any SSID maps to a fixed
        // 128-hex-char key.
        val bytes = MessageDigest.getInstance("SHA-512")
            .digest(ssid.toByteArray(Charsets.UTF_8))
        val hash = bytes.joinToString("") { "%02x".format(it) }
        // The prefix is part of the stored key. Changing it makes previously saved passwords
        // unreachable.
        return "hashed-ssid:$hash"
    }

    /**
     * Renaming this file orphans all stored passwords, since a new, empty preference file would be
     * opened.
     */
    private const val SHARED_PREFERENCE_FILENAME = "EncryptedWifiPasswords"
}

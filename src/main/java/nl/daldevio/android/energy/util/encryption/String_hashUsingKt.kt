/*
 * Hashes a string's UTF-8 bytes with the chosen digest and returns lowercase hex.
 */
package nl.daldevio.android.energy.util.encryption

import java.security.MessageDigest
import java.util.Locale

fun String.sha1String() = hashUsing(EncryptionAlgorithm.Sha1)
fun String.sha256String() = hashUsing(EncryptionAlgorithm.Sha256)

/**
 * Each byte becomes two hex digits, so SHA-256 yields 64 characters and SHA-1 yields 40.
 */
fun String.hashUsing(algorithm: EncryptionAlgorithm): String =
    MessageDigest.getInstance(algorithm.raw)
        .digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) } // Convert byte array into a hex string

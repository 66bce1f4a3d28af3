/*
 * Maps each supported digest to the name MessageDigest.getInstance expects.
 */
package nl.daldevio.android.energy.util.encryption

enum class EncryptionAlgorithm(val raw: String) {
    Sha1("SHA-1"),
    Sha256("SHA-256")
}

/*
 * Carries an account's identity, verification method, password, optional code and optional
 * permanent-deletion flag.
 */
package nl.daldevio.android.energy.io

data class AccountDeleteBody(
    val accountUuid: String,
    val accountEmail: String,
    val verificationMethod: String,
    val password: String,
    val code: String?,
    val permanentDeletion: Boolean?
)

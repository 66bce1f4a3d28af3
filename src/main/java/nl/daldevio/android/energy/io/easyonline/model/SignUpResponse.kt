/*
 * Carries the password string returned for a sign-up, as a serializable value.
 */
package nl.daldevio.android.energy.io.easyonline.model

import java.io.Serializable

data class SignUpResponse(
    val password: String = ""
) : Serializable

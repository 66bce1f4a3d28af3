/*
 * Carries the token string returned for a login, as a serializable value.
 */
package nl.daldevio.android.energy.io.easyonline.model

import java.io.Serializable

data class LoginResponse(
    val token: String = ""
) : Serializable

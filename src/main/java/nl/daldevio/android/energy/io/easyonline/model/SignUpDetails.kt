/*
 * Bundles the sign-up fields; every field has a default, so a no-argument instance exists.
 */
package nl.daldevio.android.energy.io.easyonline.model

import java.io.Serializable

data class SignUpDetails(
    val email: String = "",
    val name: String = "",
    val country: String = "",
    val language: String = "",
    val source: String = "",
    val platform: String = "",
    val newsletter: Boolean = false
) : Serializable

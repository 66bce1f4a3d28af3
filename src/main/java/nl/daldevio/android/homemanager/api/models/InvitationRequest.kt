package nl.daldevio.android.homemanager.api.models

/**
 * @suppress
 *
 */

data class InvitationRequest(
    val email: String,
    val radius: Double
)

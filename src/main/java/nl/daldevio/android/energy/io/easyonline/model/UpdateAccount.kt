package nl.daldevio.android.energy.io.easyonline.model

/**
 * Body of PATCH account: the new account name.
 */
data class UpdateAccount(
    val name: String
)

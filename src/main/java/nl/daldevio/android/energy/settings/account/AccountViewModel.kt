package nl.daldevio.android.energy.settings.account

import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel

/**
 * Holds the account name the user is editing, so an unsaved edit survives recreation of the screen.
 */
class AccountViewModel : BaseViewModel() {
    var name: String? = null
}

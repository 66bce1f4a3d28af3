/*
 * Holds the add-user flow's email, name and two flags in one activity-scoped object; reset returns
 * all four to their defaults.
 */
package nl.daldevio.android.energy.settings.myhome.adduserhome

import androidx.lifecycle.ViewModel

/**
 * Activity scope viewModel for AddUser screens
 */
class AddUserViewModel: ViewModel() {
    var isExistEmail = false
    var isNewUser = false

    var email = ""
    var name = ""

    fun reset() {
        email = ""
        name = ""
        isExistEmail = false
        isNewUser = false
    }
}

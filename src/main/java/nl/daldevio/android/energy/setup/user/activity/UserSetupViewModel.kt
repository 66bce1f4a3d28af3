/*
 * Keeps the setup form's email, password, name and newsletter choice in SavedStateHandle through
 * SavedStateProperty delegates. The companion keys name the flags that UserSetupActivity reads
 * from fragment result bundles.
 */
package nl.daldevio.android.energy.setup.user.activity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import nl.daldevio.android.energy.util.SavedStateProperty

class UserSetupViewModel(savedState: SavedStateHandle) : ViewModel() {
    var email by SavedStateProperty(savedState, "")
    var password by SavedStateProperty(savedState, "")
    var name by SavedStateProperty(savedState, "")
    /**
     * Newsletter starts as opted in, while the text fields start empty.
     */
    var newsletter by SavedStateProperty(savedState, true)

    companion object {
        const val CREATE_ACCOUNT = "CREATE_ACCOUNT"
        const val CREATE_HOME = "CREATE_HOME"
    }
}

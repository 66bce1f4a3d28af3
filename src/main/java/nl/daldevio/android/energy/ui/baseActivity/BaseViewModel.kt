/*
 * Base ViewModel with a no-op suspending fetch hook and a protected log tag.
 */
package nl.daldevio.android.energy.ui.baseActivity

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    open suspend fun fetch() {}

    companion object {
        @JvmStatic
        protected val TAG = BaseViewModel::class.simpleName
    }
}

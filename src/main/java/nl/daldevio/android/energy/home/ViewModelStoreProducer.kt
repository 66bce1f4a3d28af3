/*
 * Supplies the activity's view model store, read each time the producer is invoked.
 */
package nl.daldevio.android.energy.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}

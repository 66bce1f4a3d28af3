/*
 * Supplies the activity's default view model factory, read each time the producer is invoked
 * rather than when it is built.
 */
package nl.daldevio.android.energy.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer2(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}

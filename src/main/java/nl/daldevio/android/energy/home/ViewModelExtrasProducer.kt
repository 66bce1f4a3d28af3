/*
 * Supplies creation extras for a view model. It uses the given producer when one is present and
 * the activity's defaults otherwise.
 */
package nl.daldevio.android.energy.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * The fallback applies only when no producer was given, because the producer's non-null return
     * type rules out null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

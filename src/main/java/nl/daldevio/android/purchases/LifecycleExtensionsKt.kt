/*
 * Lets any lifecycle owner attach PurchaseManager.LifecycleObserver so it receives that owner's
 * lifecycle events.
 */
package nl.daldevio.android.purchases

import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.listenForPurchaseEvents() =
    lifecycle.addObserver(PurchaseManager.LifecycleObserver)

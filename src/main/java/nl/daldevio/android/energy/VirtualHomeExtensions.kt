/*
 * Exposes the current home and its id from the app's stored preferences as top-level accessors,
 * going through App.instance so callers need no reference to it.
 */
package nl.daldevio.android.energy

import nl.daldevio.android.homemanager.models.VirtualHome

val currentHomeId: Int?
    get() = App.instance?.storedPreferences?.currentHomeId

/**
 * Throws when the app, its preferences or a stored home id is missing.
 */
val requireHomeId: Int
    get() = App.instance?.storedPreferences?.currentHomeId!!

suspend inline fun currentHome(cacheOnly: Boolean = false): VirtualHome? =
    App.instance?.storedPreferences?.currentHome(cacheOnly = cacheOnly)

fun setCurrentHome(home: VirtualHome?) {
    App.instance?.storedPreferences?.setCurrentHome(home = home)
}

suspend inline fun requireHome(): VirtualHome =
    App.instance?.storedPreferences?.currentHome()!!

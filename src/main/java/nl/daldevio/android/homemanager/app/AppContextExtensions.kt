package nl.daldevio.android.homemanager.app

import nl.daldevio.android.shared.context.AppContext

/**
 * If the [AppContext.appContext] is a [VirtualHomeApp] instance, returns that.
 * Will throw a [ClassCastException] if the application class is not a [VirtualHomeApp].
 */
val AppContext.virtualHomeApp: VirtualHomeApp by lazy { AppContext.appContext as VirtualHomeApp }

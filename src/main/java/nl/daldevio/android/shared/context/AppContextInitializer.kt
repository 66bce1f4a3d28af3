package nl.daldevio.android.shared.context

import android.content.Context
import androidx.startup.Initializer

/**
 * Sets [AppContext.appContext] at start-up, before the initializers that depend on it.
 */
class AppContextInitializer : Initializer<Context> {
    override fun create(context: Context): Context {
        AppContext.appContext = context.applicationContext
        return AppContext.appContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

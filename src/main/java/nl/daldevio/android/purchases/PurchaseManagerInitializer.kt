/*
 * Lets androidx.startup initialize the PurchaseManager singleton; dependencies makes
 * AppContextInitializer run first, and create casts the given context to Application, which must
 * hold.
 */
package nl.daldevio.android.purchases

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import nl.daldevio.android.shared.context.AppContextInitializer

internal class PurchaseManagerInitializer :
    Initializer<PurchaseManager> {

    override fun create(context: Context): PurchaseManager {
        PurchaseManager.initialize(context as Application)
        return PurchaseManager
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> =
        listOf(
            AppContextInitializer::class.java
        )
}

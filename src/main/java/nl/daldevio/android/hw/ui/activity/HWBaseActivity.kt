package nl.daldevio.android.hw.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lokalise.sdk.LokaliseContextWrapper

/**
 * HW opgezet standaard activity, gebasseerd op de Android [AppCompatActivity]. Deze
 * activity bied de volgende extra's:
 *  - Een layout indirectie d.m.v. [getBaseContentLayoutRes].
 *  - [wrapBaseContext] om te controleren of de base context gewrapped moet worden voor
 *    Lokalise. Standaard is deze [true] maar kan op false gezet worden. Dit moet gebeuren
 *    voordat [attachBaseContext] wordt aangeroepen.
 */
abstract class HWBaseActivity : AppCompatActivity() {

    /**
     * Controleer of de base context gewrapped moet worden voor Lokalise support.
     */
    var wrapBaseContext: Boolean = true

    /**
     * Geeft aan of deze activity actief is. Deze wordt op [onResume] op true gezet
     * en op [onPause] op false.
     */
    var isActive = false
        set(value) {
            field = value

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout comes from the subclass hook, so subclasses can only look up views after
        // calling super.onCreate.
        setContentView(getBaseContentLayoutRes())
    }

    /**
     * Runs before onCreate, so changing wrapBaseContext only has effect if it is done during
     * construction. When true, the whole activity sees the Lokalise-wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        if (wrapBaseContext) {
            super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onPause() {
        // Cleared before super.onPause so anything called during the pause already sees the
        // activity as inactive.
        isActive = false
        super.onPause()
    }

    /**
     * Resourceid van de layout bron.
     */
    abstract fun getBaseContentLayoutRes(): Int
}

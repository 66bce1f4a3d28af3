/*
 * Base activity that sets up the HomeToolbar as the support action bar in onCreate and then fills
 * in its title and subtitle. Subclasses supply each text by overriding a resource-id getter or a
 * string getter. Both default to empty.
 */
package nl.daldevio.android.energy.home

import android.os.Bundle
import nl.daldevio.android.energy.R
import nl.daldevio.android.hw.ui.activity.HWSlidingMenuActivity

abstract class HomeToolbarActivity : HWSlidingMenuActivity() {
    /**
     * Stays null if the layout has no toolbar id, and then updateToolbar does nothing.
     */
    var toolbar : HomeToolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        updateToolbar()
    }

    /**
     * A non-null resource id wins. For example, if getToolbarTitleRes returns a string id,
     * getToolbarTitle is never called.
     */
    private fun getActionBarTitle() : String {
        getToolbarTitleRes()?.let { return getString(it) }

        return getToolbarTitle()
    }

    open fun getToolbarTitle() : String {
        return ""
    }

    private fun getActionBarSubtitle() : String {
        getToolbarSubtitleRes()?.let { return getString(it) }

        return getToolbarSubtitle()
    }

    open fun getToolbarSubtitle() : String {
        return ""
    }

    /**
     * Reads both sources again on each call, so calling it after they change refreshes the
     * toolbar.
     */
    open fun updateToolbar() {
        toolbar?.setTitle(getActionBarTitle())
        toolbar?.setSubtitle(getActionBarSubtitle())
    }

    override fun getBaseContentLayoutRes(): Int {
        return R.layout.activity_home
    }

    open fun getToolbarTitleRes() : Int? = null
    open fun getToolbarSubtitleRes() : Int? = null
}

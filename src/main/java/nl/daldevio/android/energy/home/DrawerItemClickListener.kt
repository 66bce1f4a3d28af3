/*
 * Adapts a no-argument lambda to a drawer item click listener and ignores which view, position or
 * item was clicked.
 */
package nl.daldevio.android.energy.home

import android.view.View
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class DrawerItemClickListener(
    private val onClick: () -> Unit
) : Drawer.OnDrawerItemClickListener {
    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
        onClick()
        // Returning true reports the click to the drawer as consumed.
        return true
    }
}

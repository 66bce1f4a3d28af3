package nl.daldevio.android.hw.ui.view.section.row.accessory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Abstract class to define a right hand accessory to a row.
 * The callback is optional and may be null.
 *
 * Important: do not use the same instance for multiple rows or lists. Either create a companion value
 * that always returns a new instance or create a new instance per row
 *
 * @param layoutResId The layout of the accessory to show
 * @param callback The callback for user interaction
 */
abstract class RowAccessory<T>(
    val layoutResId: Int,
    var callback: T? = null
) {
    /**
     * Creates the view from the parent view to help get the context
     * @param parent The view to inflate the trailing accessory in
     */
    fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)

    /**
     * Sets the view as not clickable
     */
    fun setNotClickable(view: View) {
        // The background is removed as well as clickability, so no pressed-state drawable remains.
        view.isClickable = false
        view.background = null

        if (view is ViewGroup) {
            // This applies the same to every descendant, at any depth.
            recursiveLoopChildren(view)
        }
    }

    /**
     * Sets children not clickable
     */
    private fun recursiveLoopChildren(parent: ViewGroup) {
        // The traversal is depth-first. Each child group's own children are handled before the
        // group itself.
        for (i in 0 until parent.childCount) {

            // Null children are skipped.
            parent.getChildAt(i)?.let { child ->
                if (child is ViewGroup) {
                    recursiveLoopChildren(child)

                    child.isClickable = false
                    child.background = null
                } else {
                    child.isClickable = false
                    child.background = null
                }
            }
        }
    }

    /**
     * Called when the data enters the view, override it to set callbacks
     * and custom view binding
     */
    open fun onBindView(view: View) {}

    /**
     * Method to call when the user clicks the entire row. Allows the accessory
     * to process on the whole row rather than the accessory alone
     */
    open fun onRowClicked(view: View) { }
}

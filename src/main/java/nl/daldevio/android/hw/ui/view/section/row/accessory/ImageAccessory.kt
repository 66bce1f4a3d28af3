package nl.daldevio.android.hw.ui.view.section.row.accessory

import android.view.View
import android.widget.ImageView

import nl.daldevio.android.hw.ui.R

/**
 * Accessory with a drawable resource
 *
 * @param drawableResource the resource to use to set on the chevron
 * @param clickListener the click listener for the chevron
 */
class ImageAccessory(
    private val drawableResource: Int,
    clickListener: View.OnClickListener? = null
): RowAccessory<View.OnClickListener>(R.layout.section_row_accessory_chevron, clickListener), View.OnClickListener {

    /**
     * Binds the view to the row
     */
    override fun onBindView(view: View) {
        // If the layout has no chevron, binding sets no image and attaches no listener.
        view.findViewById<ImageView?>(R.id.chevron)?.let {
            it.setImageResource(drawableResource)
            it.setOnClickListener(this)
        }
    }

    /**
     * Called when the chevron is clicked, forwards the click to the callback
     */
    override fun onClick(v: View?) {
        // A chevron tap passes the chevron view to the callback, while a row click passes the row
        // view.
        callback?.onClick(v)
    }

    /**
     * Called when the user clicks on the row, calls [callback] with the row view
     */
    override fun onRowClicked(view: View) {
        super.onRowClicked(view)
        callback?.onClick(view)
    }
}

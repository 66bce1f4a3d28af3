/*
 * Shows a check mark image on a row whose visibility follows the checked flag: binding sets the
 * image and visibility and makes the accessory its click handler, while a row click only forwards
 * to the callback.
 */
package nl.daldevio.android.hw.ui.view.section.row.accessory

import android.view.View
import android.widget.ImageView
import nl.daldevio.android.hw.ui.R

class CheckMarkAccessory (

    var checked: Boolean = false,
    val drawableResource: Int = R.drawable.ic_check_mark_blue,

    clickListener: View.OnClickListener? = null
    ) :

    RowAccessory<View.OnClickListener?>(R.layout.section_row_accessory_checkmark, clickListener), View.OnClickListener {
    /**
     * Tapping flips checked and hides the image when unchecked; a gone image takes no taps, so
     * only a rebind shows it again.
     */
    override fun onClick(view: View?) {
        checked = !checked
        view?.visibility = if (checked) View.VISIBLE else View.GONE
    }

    override fun onBindView(view: View) {
        view.findViewById<ImageView>(R.id.checkMark)?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.checkMark)?.setImageResource(drawableResource)

        if (checked) {
            view.findViewById<ImageView>(R.id.checkMark)?.visibility = View.VISIBLE
        } else {
            view.findViewById<ImageView>(R.id.checkMark)?.visibility = View.GONE
        }
    }

    override fun onRowClicked(view: View) {
        super.onRowClicked(view)
        callback?.onClick(view)
    }
}

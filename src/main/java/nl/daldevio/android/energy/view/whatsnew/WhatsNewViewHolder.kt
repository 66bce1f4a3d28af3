/*
 * Wraps a WhatsNewPageView so a RecyclerView can hold its inflated view and rebind it to each page
 * item.
 */
package nl.daldevio.android.energy.view.whatsnew

import androidx.recyclerview.widget.RecyclerView

class WhatsNewViewHolder(private val pageView: WhatsNewPageView) : RecyclerView.ViewHolder(pageView.view) {
    fun bind(item: WhatsNewPageProtocol, buttonAction: ((WhatsNewButtonHandle) -> Unit)? = null) {
        pageView.bind(item, buttonAction)
    }
}

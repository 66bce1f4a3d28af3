/*
 * Binds event-history rows in a list adapter. The adapter asks canBindData whether an item is an
 * EventHistoryRowModel, and createViewHolder inflates the row layout into a holder. bindViewHolder
 * lets the RowBinder base bind the shared row fields, then adds the left text and the error state.
 */
package nl.daldevio.android.energy.settings.eventHistory.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import mva3.adapter.ItemViewHolder
import nl.daldevio.android.energy.R
import nl.daldevio.android.hw.ui.view.setText
import nl.daldevio.android.hw.ui.view.section.row.RowBinder
import nl.daldevio.android.hw.ui.view.section.row.RowModel

class EventHistoryRowBinder : RowBinder<EventHistoryRowModel, EventHistoryRowBinder.EventHistoryRowHolder>() {

    class EventHistoryRowHolder(itemView: View) : RowHolder<EventHistoryRowModel>(itemView) {
        /**
         * Both views are looked up once per holder and are nullable, so a layout without these ids
         * simply skips their binding.
         */
        val leftTextView: TextView? = itemView.findViewById(R.id.leftText)
        val errorIcon: ImageView? = itemView.findViewById(R.id.errorIcon)
    }

    override fun canBindData(item: Any?): Boolean {
        return item is EventHistoryRowModel
    }

    override fun createViewHolder(parent: ViewGroup): EventHistoryRowHolder {
        val itemView = inflate(parent, R.layout.section_row_event_history)
        return EventHistoryRowHolder(itemView)
    }

    override fun bindViewHolder(holder: EventHistoryRowHolder?, item: EventHistoryRowModel?) {
        // The base binds the common RowModel fields first, so the lines below only layer the
        // event-specific state on top.
        super.bindViewHolder(holder, item)

        // bind left text, error icon and icon alpha
        if(holder != null && item != null) {
            holder.leftTextView?.setText(item.leftTextRes, item.leftText)

            holder.errorIcon?.visibility = if (item.showError) View.VISIBLE else View.GONE
            // Both branches assign a value, so a recycled holder that last showed an error gets
            // its icon hidden and full opacity back; 0.39 dims the row drawable while the error
            // icon shows.
            holder.drawableView?.alpha = if (item.showError) 0.39f else 1f
        }
    }
}

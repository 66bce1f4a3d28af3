/*
 * Binds a large-icon row model into the shared section row layout. createViewHolder inflates that
 * layout into a holder, and bindViewHolder sets the holder's drawable view from the model's big
 * icon fields. canBindData accepts only HwLargeIconRowModel items.
 */
package nl.daldevio.android.hw.ui.view.section.row.rowLargeIcon

import android.view.View
import android.view.ViewGroup

import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.hw.ui.view.setDrawable
import nl.daldevio.android.hw.ui.view.section.row.RowBinder

class HwLargeIconRowBinder : RowBinder<HwLargeIconRowModel, HwLargeIconRowBinder.HwLargeIconHolder>() {

    class HwLargeIconHolder(itemView: View) : RowBinder.RowHolder<HwLargeIconRowModel>(itemView)

    override fun createViewHolder(parent: ViewGroup): HwLargeIconHolder {
        val view = inflate(parent, R.layout.section_row_layout)
        return HwLargeIconHolder(view)
    }

    override fun bindViewHolder(
        holder: HwLargeIconHolder?,
        item: HwLargeIconRowModel?
    ) {
        // The base binder is called before the null check, so it receives the holder and item even
        // when either is null.
        super.bindViewHolder(holder, item)
        if (item != null && holder != null) {
            holder.drawableView?.setDrawable(item.bigDrawableRes, item.bigDrawable)
        }
    }

    override fun canBindData(item: Any?): Boolean {
        return item is HwLargeIconRowModel
    }

}

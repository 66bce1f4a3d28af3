/*
 * Binds plain RowModel items to the section_row layout. It reuses RowBinder's common binding, then
 * sets the gap between the leading icon and the text.
 */
package nl.daldevio.android.hw.ui.view.section.row

import android.view.ViewGroup
import nl.daldevio.android.hw.ui.R

class DefaultRowBinder : RowBinder<RowModel, RowBinder.RowHolder<RowModel>>() {

    override fun createViewHolder(parent: ViewGroup): RowHolder<RowModel> {
        return RowHolder<RowModel>(inflate(parent, R.layout.section_row))
    }

    /**
     * Only the exact RowModel class matches, so RowModel subclasses are left to other binders.
     */
    override fun canBindData(item: Any?): Boolean =
        item is RowModel && item::class.java == RowModel::class.java

    override fun bindViewHolder(holder: RowHolder<RowModel>?, item: RowModel?) {
        super.bindViewHolder(holder, item)
        val density = holder?.drawableView?.resources?.displayMetrics?.density

        if (item?.drawableRes == null && item?.drawable == null) {
            (holder?.drawableView?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 0
        } else {
            // With an icon present, the right margin becomes 12dp. For example, a density of 2.0
            // gives 24 px. Without an icon the margin is zero.
            if (density != null) {
                (holder!!.drawableView!!.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = (12 * density).toInt()
            }
        }

    }
}

/*
 * Binds DescriptionRowModel items to a row inflated from row_description. The base binder does the
 * shared row binding first, and this class then shows the chevron only for rows marked as
 * redirects.
 */
package nl.daldevio.android.hw.ui.view.section.row.description

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.hw.ui.view.section.row.RowBinder

class DescriptionRowBinder : RowBinder<DescriptionRowModel, DescriptionRowBinder.DescriptionRowHolder>() {

    override fun canBindData(item: Any?): Boolean {
        return item is DescriptionRowModel
    }

    override fun createViewHolder(parent: ViewGroup): DescriptionRowHolder {
        return DescriptionRowHolder(inflate(parent, R.layout.row_description))
    }

    override fun bindViewHolder(holder: DescriptionRowHolder?, item: DescriptionRowModel?) {
        super.bindViewHolder(holder, item)

        // When either the holder or the item is null, only the base binding runs and the chevron
        // keeps whatever visibility it already had.
        holder?.let { itemHolder ->
            item?.let { rowModel ->
                itemHolder.chevron.visibility = if (rowModel.isRedirect) View.VISIBLE else View.GONE
            }
        }
    }

    class DescriptionRowHolder(val itemView: View) : RowHolder<DescriptionRowModel>(itemView) {
        /**
         * Looked up once when the holder is created and reused on every bind.
         */
        val chevron: ImageView = itemView.findViewById(R.id.chevron)
    }
}

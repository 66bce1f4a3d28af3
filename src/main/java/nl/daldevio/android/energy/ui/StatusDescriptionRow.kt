/*
 * Binds a status row of a sectioned list. The Model carries optional icon, title and description
 * resources or strings plus a spinner flag. createViewHolder inflates the row layout and looks up
 * an optional spinner view, and bindViewHolder calls the base binder before it makes either the
 * spinner or the icon visible, never both.
 */
package nl.daldevio.android.energy.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import nl.daldevio.android.energy.R
import nl.daldevio.android.hw.ui.view.section.row.RowBinder
import nl.daldevio.android.hw.ui.view.section.row.RowModel

class StatusDescriptionRow : RowBinder<StatusDescriptionRow.Model, StatusDescriptionRow.ViewHolder>() {

    data class Model(
        val showSpinner: Boolean = false,
        override var drawableRes: Int? = null,
        override var titleRes: Int? = null,
        override var title: String? = null,
        override var descriptionRes: Int? = null,
        override var description: String? = null,
    ) : RowModel()

    class ViewHolder(itemView: View) : RowHolder<Model>(itemView) {
        /**
         * Nullable because findViewById returns null when the inflated layout has no spinner id;
         * the binder then leaves it untouched.
         */
        val spinnerView: ProgressBar? = itemView.findViewById(R.id.spinner)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, R.layout.row_status_description))
    }

    /**
     * Only items of this row's own Model type are accepted.
     */
    override fun canBindData(item: Any?): Boolean {
        return item is Model
    }

    override fun bindViewHolder(holder: ViewHolder?, item: Model?) {
        super.bindViewHolder(holder, item)
        if (item != null) {
            // Spinner and icon are mutually exclusive: showSpinner = true gives spinner VISIBLE
            // and icon GONE, and false gives the reverse.
            holder?.spinnerView?.visibility = if (item.showSpinner) View.VISIBLE else View.GONE
            holder?.drawableView?.visibility = if (item.showSpinner) View.GONE else View.VISIBLE
        }
    }
}

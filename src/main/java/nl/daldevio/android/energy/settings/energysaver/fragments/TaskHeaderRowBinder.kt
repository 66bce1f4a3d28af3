/*
 * Binds task header rows in a sectioned list. It accepts only its own ViewModel and inflates the
 * task_header layout for it. After the base binding, it sets the visibility of the Energy+ icon
 * and the divider from the model.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import nl.daldevio.android.energy.R
import nl.daldevio.android.hw.ui.view.section.row.RowBinder
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.RowAccessory
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.util.toVisibleOrGone

/**
 * rowClickable in ViewModel is computed once, from the accessory given to the constructor, so
 * assigning accessory later does not change whether the row takes taps.
 */
class TaskHeaderRowBinder : RowBinder<TaskHeaderRowBinder.ViewModel, TaskHeaderRowBinder.ViewHolder>() {
    override fun canBindData(item: Any?): Boolean {
        return item is TaskHeaderRowBinder.ViewModel
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, R.layout.task_header))
    }

    /**
     * A null model or a null flag hides the Energy+ icon but shows the divider, which matches the
     * ViewModel defaults of false and true.
     */
    override fun bindViewHolder(holder: ViewHolder?, item: ViewModel?) {
        super.bindViewHolder(holder, item)
        holder?.rightDrawableView?.visibility = item?.showEnergyPlus?.toVisibleOrGone ?: View.GONE
        holder?.divider?.visibility = item?.showDivider?.toVisibleOrGone ?: View.VISIBLE
    }

    class ViewHolder(itemView: View) : RowHolder<ViewModel>(itemView) {
        /**
         * This is null when the inflated layout has no headerDivider, and binding then leaves the
         * divider alone.
         */
        val divider: View? = itemView.findViewById(R.id.headerDivider)
    }

    /**
     * The right drawable is always the Energy+ icon. showEnergyPlus only decides whether it is
     * visible. A row with an accessory takes taps on the whole row.
     */
    data class ViewModel(
        override var title: String? = null,
        override var subtitle: String? = null,
        override var drawableRes: Int? = null,
        var showEnergyPlus: Boolean? = false,
        var showDivider: Boolean? = true,
        override var accessory: RowAccessory<*>? = null
    ) : RowModel(
        drawableRes = drawableRes,
        title = title,
        subtitle = subtitle,
        rightDrawable = AppCompatResources.getDrawable(AppContext.appContext, R.drawable.ic_energy_plus),
        rowClickable = accessory != null,
        accessory = accessory
    )
}

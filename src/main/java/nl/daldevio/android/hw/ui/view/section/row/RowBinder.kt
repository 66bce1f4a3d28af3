/*
 * Supplies the binding shared by all section rows. RowHolder looks up its optional views once, and
 * bindViewHolder fills whichever of them exist from a RowModel. An item's accessory creates its
 * own view inside the accessory container and receives the row's clicks when the row is clickable.
 * Subclasses supply createViewHolder and may extend the two-argument bind.
 */
package nl.daldevio.android.hw.ui.view.section.row

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder
import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.hw.ui.view.setDrawable
import nl.daldevio.android.hw.ui.view.setText
import nl.daldevio.android.shared.util.toVisibleOrGone

abstract class RowBinder<T : RowModel, H : RowBinder.RowHolder<T>> : ItemBinder<T, H>() {
    private val TAG = RowBinder::class.java.simpleName

    /**
     * The accessory container is cleared before anything else so a reused holder never keeps the
     * previous item's accessory. A null holder or item binds nothing more.
     */
    override fun bindViewHolder(holder: H?, item: T?) {
        // Clear cached accessory
        holder?.accessoryContainer?.removeAllViews()

        // Setup accessory
        if (item != null && holder != null) {
            val accessory = item.accessory
            if (accessory != null) {
                val itemView = holder.itemView
                // The accessory is created only when the row root is a ViewGroup, which is passed
                // to createView.
                if (itemView is ViewGroup) {
                    val accessoryView = accessory.createView(itemView)
                    holder.accessoryContainer?.addView(accessoryView)
                    accessory.onBindView(accessoryView)

                    // In clickable rows the accessory is made non-clickable so taps go to the row
                    // listener below.
                    if (item.rowClickable) {
                        accessory.setNotClickable(accessoryView)
                    }
                }
            }
            // Bind title
            if (holder.titleView != null) {
                holder.titleView.setText(item.titleRes, item.title)
            }
            // Bind subtitle
            if (holder.subtitleView != null) {
                holder.subtitleView.setText(item.subtitleRes, item.subtitle)
            }
            // Bind drawable
            if (holder.drawableView != null) {
                holder.drawableView.setDrawable(item.drawableRes, item.drawable)
            }
            // Bind right drawable
            if (holder.rightDrawableView != null) {
                holder.rightDrawableView.setDrawable(item.rightDrawableRes, item.rightDrawable)
            }
            // Right drawable visibility
            if (!item.rightDrawableVisible) {
                holder.rightDrawableView?.visibility = View.GONE
            }
            // Bind description
            if (holder.descriptionView != null) {
                holder.descriptionView.setText(item.descriptionRes, item.description)
            }
            if (holder.descriptionView != null) {
                // The description shows only when a resource id or a string is set.
                holder.descriptionView.visibility = (item.descriptionRes != null || item.description != null).toVisibleOrGone
            }
            // Clickable
            if (item.rowClickable) {
                val outValue = TypedValue()
                holder.itemView.context?.theme?.resolveAttribute(android.R.attr.selectableItemBackground,
                    outValue, true)
                holder.itemView.setBackgroundResource(outValue.resourceId)

                holder.itemView.setOnClickListener { view ->
                    holder.itemView.post {
                        item.accessory?.onRowClicked(view)
                    }
                }
            } else {
                // The listener and background are cleared because a reused holder may still carry
                // them from a clickable row.
                holder.itemView.setOnClickListener(null)
                holder.itemView.background = null
            }
        }
    }

    final override fun bindViewHolder(
        holder: H?,
        item: T?,
        payloads: MutableList<Any>) {
        super.bindViewHolder(holder, item, payloads)
    }

    abstract override fun createViewHolder(parent: ViewGroup): H

    open class RowHolder<T : RowModel>(itemView: View) :
        ItemViewHolder<T>(itemView) {
        /**
         * Any of these lookups may be null, so a layout can omit the view and binding skips it.
         */
        val titleView: TextView? = itemView.findViewById(R.id.title)
        val subtitleView: TextView? = itemView.findViewById(R.id.subtitle)
        val drawableView: ImageView? = itemView.findViewById(R.id.drawable)
        val rightDrawableView: ImageView? = itemView.findViewById(R.id.rightDrawable)
        val accessoryContainer: FrameLayout? = itemView.findViewById(R.id.accessoryContainer)
        val descriptionView: TextView? = itemView.findViewById(R.id.description)
        val rightDrawableVisible:Boolean  = true
    }
}

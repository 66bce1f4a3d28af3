/*
 * Binds HwHeaderModel items into section header rows for a multi-view adapter. SectionHeaderHolder
 * looks up optional child views and records their inflated defaults. bindViewHolder then rebuilds
 * the accessory and fills the title, icons and right-side text. It keeps or restores those
 * recorded defaults depending on which model fields are set.
 */
package nl.daldevio.android.hw.ui.view.section.row.header

import android.graphics.Color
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

class HwHeaderBinder : ItemBinder<HwHeaderModel, HwHeaderBinder.SectionHeaderHolder>() {

    val TAG = HwHeaderBinder::class.simpleName

    override fun canBindData(item: Any?): Boolean {
        return item is HwHeaderModel
    }

    override fun createViewHolder(parent: ViewGroup): SectionHeaderHolder {
        val view = inflate(parent, R.layout.section_header_layout)
        return SectionHeaderHolder(view)
    }

    /**
     * The accessory is rebuilt on every bind. The container is emptied first so a recycled holder
     * drops the previous row's accessory. The new view is then created with the row as parent,
     * added, and bound.
     */
    override fun bindViewHolder(holder: SectionHeaderHolder?, item: HwHeaderModel?) {
        holder?.accessoryContainer?.removeAllViews()
        item?.accessory?.also {
            val view = it.createView(holder?.itemView as ViewGroup)
            holder?.accessoryContainer?.addView(view)
            it.onBindView(view)
        }

        if (item == null || holder == null) {
            return
        }

        holder.titleView?.setText(item.titleRes, item.title)
        // Visibility is only switched on when a value or resource is present. With both null, the
        // view keeps the visibility it already had.
        if (item.title != null || item.titleRes != null) {
            holder.titleView?.visibility = View.VISIBLE
        }
        holder.drawableView?.setDrawable(item.drawableRes, item.drawable)
        if (item.drawable != null || item.drawableRes != null) {
            holder.drawableView?.visibility = View.VISIBLE
        }

        holder.titleIconView?.setText(item.titleIconRes, item.titleIcon)
        if (item.titleIcon != null || item.titleIconRes != null) {
            holder.titleIconView?.visibility = View.VISIBLE
        }

        // Without any title the header shrinks to a small spacer
        if (item.title == null && item.titleRes == null && item.titleIcon == null && item.titleIconRes == null) {
            holder.itemView.layoutParams?.height = 8
        } else {
            // Restoring the height captured at inflation lets a holder that was shrunk to an
            // 8-pixel spacer grow back when it is recycled for a titled header.
            holder.itemView.layoutParams?.height = holder.defaultHeight
        }
        holder.titleRightText?.setText(item.titleRightRes, item.titleRight)
        // Right-side text turns the title white and turns off all caps. Otherwise the colours,
        // transformation and visibility saved at inflation are put back, because a recycled holder
        // may still carry the white style.
        if (item.titleRight != null || item.titleRightRes != null) {
            holder.titleView?.setTextColor(Color.WHITE)
            holder.titleView?.setAllCaps(false)
            holder.titleRightText?.visibility = View.VISIBLE
        } else {
            holder.defaultTitleColors?.let { holder.titleView?.setTextColor(it) }
            holder.titleView?.transformationMethod = holder.defaultTitleTransformation
            holder.titleRightText?.visibility = holder.defaultRightTextVisibility
        }

        holder.titleRightIcon?.setDrawable(item.rightDrawableRes, item.rightDrawable)
        if (item.rightDrawable != null || item.rightDrawableRes != null) {
            holder.titleRightIcon?.visibility = View.VISIBLE
        }
    }


    class SectionHeaderHolder(itemView: View) : ItemViewHolder<HwHeaderModel>(itemView) {
        val titleView: TextView? = itemView.findViewById(R.id.title)
        val drawableView: ImageView? = itemView.findViewById(R.id.drawable)
        val titleIconView: TextView? = itemView.findViewById(R.id.titleIcon)
        val titleRightText: TextView? = itemView.findViewById(R.id.titleRightText)
        val titleRightIcon: ImageView? = itemView.findViewById(R.id.drawableRight)
        val accessoryContainer: FrameLayout? = itemView.findViewById(R.id.accessoryContainer)
        /**
         * These defaults are read once, before any bind changes them. Missing layout params fall
         * back to WRAP_CONTENT, and a missing right text view falls back to GONE.
         */
        val defaultHeight: Int = itemView.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val defaultTitleColors = titleView?.textColors
        val defaultTitleTransformation = titleView?.transformationMethod
        val defaultRightTextVisibility: Int = titleRightText?.visibility ?: View.GONE
    }
}

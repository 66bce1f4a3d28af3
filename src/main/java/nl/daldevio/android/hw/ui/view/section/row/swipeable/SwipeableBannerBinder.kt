/*
 * Binds SwipeableBannerModel rows to holders inflated from the banner row layout, and each holder
 * reports left as its only swipe direction.
 */
package nl.daldevio.android.hw.ui.view.section.row.swipeable

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper

import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.hw.ui.view.section.row.RowBinder

class SwipeableBannerBinder : RowBinder<SwipeableBannerModel, SwipeableBannerBinder.SwipeableBannerHolder>() {

    override fun canBindData(item: Any): Boolean {
        return item is SwipeableBannerModel
    }

    override fun createViewHolder(parent: ViewGroup): SwipeableBannerHolder {
        val v = inflate(parent, R.layout.section_row_banner)
        return SwipeableBannerHolder(v)
    }

    class SwipeableBannerHolder(itemView: View) : RowHolder<SwipeableBannerModel>(itemView) {
        /**
         * Only ItemTouchHelper.LEFT is returned, so no right swipe is offered for this row.
         */
        override fun getSwipeDirections(): Int = ItemTouchHelper.LEFT
    }

}

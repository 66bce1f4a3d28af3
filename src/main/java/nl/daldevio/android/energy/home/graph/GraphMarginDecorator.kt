/*
 * Sets the spacing around each graph card, either as a single list or as a two-column grid. The
 * divider sizes are read from dimension resources when an instance is built with a Context. They
 * are stored in companion fields shared by every instance, so one built without a Context uses
 * whatever values were loaded last, or zero.
 */
package nl.daldevio.android.energy.home.graph

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import nl.daldevio.android.energy.R

/**
 * This decorator is responsible for the spacing between the
 * list of graphs.
 * This layout has two layouts, one grid of two columns and in
 * a single list.
 */
open class GraphMarginDecorator(
    val context: Context? = null,
    val isGrid: Boolean = false
) : RecyclerView.ItemDecoration() {
    private val TAG = GraphMarginDecorator::class.simpleName

    companion object {
        /**
         * These are shared by all instances; each new instance with a Context overwrites them.
         */
        var pixelSectionHorizontalDivider: Int = 0
        var pixelSectionVerticalDivider: Int = 0
    }

    init {
        context?.also {
            pixelSectionHorizontalDivider =
                context.resources.getDimension(R.dimen.section_divider_small_distance).toInt()
            pixelSectionVerticalDivider =
                context.resources.getDimension(R.dimen.section_divider_big_distance).toInt()
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position get no added offsets.
        if (position == RecyclerView.NO_POSITION) return

        // With no adapter this compares null to the position, so isLast is false.
        val isLast = position == parent.adapter?.run {
            itemCount - 1
        }

        if (!isGrid) {
            outRect.left += pixelSectionHorizontalDivider
            outRect.right += pixelSectionHorizontalDivider

            if (position == 0) outRect.top += pixelSectionVerticalDivider
            // The last item gets nine small dividers of bottom space, more than the usual gap.
            if (isLast) outRect.bottom += pixelSectionHorizontalDivider * 9
            else outRect.bottom += pixelSectionVerticalDivider

        }

        // Even positions are the left column (0) and odd positions the right column (1).
        val column = position % 2

        if (isGrid) {
            // The shared gap is split between the two columns. With a divider of 16: column 0 gets
            // left 16 and right 8, and column 1 gets left 8 and right 16. That leaves 16 at each
            // edge and 8 + 8 = 16 between the columns.
            outRect.left = pixelSectionHorizontalDivider -
                column * pixelSectionHorizontalDivider / 2
            outRect.right = (column + 1) * pixelSectionHorizontalDivider / 2
            // The first two positions fill the top grid row, so only they get top spacing.
            if (position < 2) outRect.top = pixelSectionVerticalDivider
            if (isLast) outRect.bottom += pixelSectionHorizontalDivider * 9
            else outRect.bottom += pixelSectionVerticalDivider
        }
    }
}

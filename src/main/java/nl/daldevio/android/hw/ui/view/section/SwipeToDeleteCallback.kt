/*
 * Lets rows of a MultiViewAdapter list be swiped away, but never dragged. ItemTouchHelper asks
 * getMovementFlags which directions each row allows. onSwiped removes the finished row, and
 * onChildDraw paints the icon into the gap the row leaves while it moves.
 */
package nl.daldevio.android.hw.ui.view.section

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import mva3.adapter.ItemViewHolder
import mva3.adapter.MultiViewAdapter

/**
 * Swipe handling for a [MultiViewAdapter]: a row can be swiped in the directions its holder
 * allows (ItemViewHolder.getSwipeDirections); a swiped row is removed from the adapter. While
 * swiping, [icon] is drawn in the space the row leaves.
 */
class SwipeToDeleteCallback(
    private val adapter: MultiViewAdapter,
    private val icon: Drawable?
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A holder that is not an ItemViewHolder gets 0, so it cannot be swiped.
        val swipeDirections = (viewHolder as? ItemViewHolder<*>)?.swipeDirections ?: 0
        // The drag flags are 0, which turns reordering off; onMove is never needed.
        return makeMovementFlags(0, swipeDirections)
    }

    /**
     * Always returns false, since no drag direction is ever enabled.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition is NO_POSITION when the holder is no longer bound to a position,
        // so the check below avoids removing the wrong row.
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            adapter.removeItem(position)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The superclass translates the row first; the icon is then drawn separately, on the same
        // canvas.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.itemView
        val drawable = icon ?: return
        // With dX at 0 the row is at rest, so nothing is drawn.
        if (dX == 0f) return
        // For example, a 90-pixel row with no intrinsic height gives a size of 30 and a margin of
        // 30, which centres the icon vertically.
        val size = drawable.intrinsicHeight.takeIf { it > 0 } ?: (itemView.height / 3)
        val margin = (itemView.height - size) / 2
        val top = itemView.top + margin
        // Left, right and top are layout bounds without translation, so the icon stays fixed in
        // the gap while the row slides away.
        if (dX < 0) {
            val right = itemView.right - margin
            drawable.setBounds(right - size, top, right, top + size)
        } else {
            val left = itemView.left + margin
            drawable.setBounds(left, top, left + size, top + size)
        }
        drawable.draw(c)
    }
}

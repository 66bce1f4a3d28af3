/*
 * Adds vertical spacing above the first item in the list and above every item that getPositionType
 * reports as lying on a section's top edge. The spacing comes from a dimension resource, which is
 * read only when a context is supplied.
 */
package nl.daldevio.android.hw.ui.view.section

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mva3.adapter.MultiViewAdapter
import mva3.adapter.decorator.Decorator
import nl.daldevio.android.hw.ui.R

open class HwDecorator @JvmOverloads constructor(
    val adapter: MultiViewAdapter,
    val context: Context? = null
) : Decorator(adapter) {

    companion object{

        /**
         * Shared by every instance, including subclasses. Each construction with a context
         * overwrites it, and it stays zero until that happens.
         */
        var pixelSectionDivider = 0 //pix

    }

    init {
        context?.also {
            pixelSectionDivider = context.resources.getDimension(R.dimen.section_divider_big_distance).toInt()

        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        adapterPosition: Int
    ) {
        val positionType = getPositionType(adapterPosition, parent)
        if (adapterPosition == 0 || isItemOnTopEdge(positionType)) {
            outRect.top += pixelSectionDivider

        }
    }


}

/*
 * Gives section rows a card look. onDraw picks one of four backgrounds from the item's position
 * within its section, and onDrawOver shows or hides the row's divider view. The top spacing is
 * inherited from HwDecorator. The drawable ids sit in a companion object shared by all instances
 * and are filled only when some instance is built with a context.
 */
package nl.daldevio.android.hw.ui.view.section

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mva3.adapter.MultiViewAdapter
import nl.daldevio.android.hw.ui.R

class HwListDecorator @JvmOverloads constructor(
    adapter: MultiViewAdapter,
    context: Context? = null,
    val dividerId: Int = R.id.divider,
    private val drawDividerOnBottom: Boolean = false
) : HwDecorator(adapter, context) {

    companion object {
        val TAG = HwListDecorator::class.simpleName

        var topDrawable: Int? = null
        var centerDrawable: Int? = null
        var bottomDrawable: Int? = null
        var singleRowDrawable: Int? = null
    }

    init {
        context?.also {
            topDrawable = R.drawable.section_background_top_corners
            bottomDrawable = R.drawable.section_background_bottom_corners
            centerDrawable = R.drawable.section_background_center
            singleRowDrawable = R.drawable.section_background
        }
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
        view: View?,
        adapterPosition: Int
    ) {
        super.onDrawOver(canvas, parent, state, view, adapterPosition)

        val positionType = getPositionType(adapterPosition, parent)

        // The condition reduces to "on the bottom edge and drawDividerOnBottom is false". Only
        // then is the divider hidden, so a section's last row shows no divider unless the flag
        // asks for one. Every other row gets it set visible again, because reused views keep their
        // earlier visibility.
        if (isItemOnBottomEdge(positionType) && (!isItemOnBottomEdge(positionType) || !drawDividerOnBottom)) {
            view?.findViewById<View>(dividerId)?.visibility = View.GONE
        }else {
            view?.findViewById<View>(dividerId)?.visibility = View.VISIBLE
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
        view: View?,
        adapterPosition: Int
    ) {
        super.onDraw(canvas, parent, state, view, adapterPosition)

        val positionType = getPositionType(adapterPosition, parent)

        // An item on both edges is the only row in its section, so it gets the fully rounded
        // background. This case is tested first because it would also match each single-edge
        // branch.
        if (isItemOnTopEdge(positionType) && isItemOnBottomEdge(positionType) ){
            view?.setBackgroundResource(singleRowDrawable!!)
        }else if(isItemOnTopEdge(positionType)) {
            view?.setBackgroundResource(topDrawable!!)
        }else if(isItemOnBottomEdge(positionType) ) {
            view?.setBackgroundResource(bottomDrawable!!)
        }else{
            view?.setBackgroundResource(centerDrawable!!)
        }
    }


}

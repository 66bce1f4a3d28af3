package nl.daldevio.android.hw.ui.view.section.row.accessory

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import nl.daldevio.android.hw.ui.R

/**
 * Class that represents the X button or cross button that is present
 * on multiple screens
 */
class CrossButtonAccessory(callback: View.OnClickListener? = null): RowAccessory<View.OnClickListener>(
    R.layout.section_row_accessory_cross,
    callback
),
    View.OnClickListener {

    /**
     * Called when the cross is clicked, animates it
     */
    override fun onClick(v: View?) {

        // A null view is ignored, so no animation plays.
        if (v == null) return

        anim(v)
    }

    /**
     * Called when the view is bound to the list of this item
     */
    override fun onBindView(view: View) {
        // A direct tap on the cross only animates it. The callback is invoked only from a row
        // click.
        view.findViewById<View?>(R.id.cross)?.setOnClickListener(this)
    }

    /**
     * Called when the user clicks the view
     */
    override fun onRowClicked(view: View) {
        super.onRowClicked(view)

        // A row click animates the cross as if it had been tapped. The callback then receives the
        // cross view, not the row.
        view.findViewById<View>(R.id.cross).apply { anim(this) }

        callback?.onClick(view.findViewById(R.id.cross))
    }

    /**
     * Shrinks the view on both axes and then scales it back to full size
     */
    fun anim(v: View) {
        val set = AnimatorSet()

        // The shrink animators go from full size to 60% in 100 ms. The grow animators go from 60%
        // back to full size in 200 ms.
        val xa = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0.6f).apply {
            this.duration = 100
            this.interpolator = AccelerateDecelerateInterpolator()
        }
        val ya = ObjectAnimator.ofFloat(v, "scaleY", 1f, 0.6f).apply {
            this.duration = 100
            this.interpolator = AccelerateDecelerateInterpolator()
        }
        val xb = ObjectAnimator.ofFloat(v, "scaleX", 0.6f, 1f).apply {
            this.duration = 200
            this.interpolator = AccelerateDecelerateInterpolator()
        }
        val yb = ObjectAnimator.ofFloat(v, "scaleY", 0.6f, 1f).apply {
            this.duration = 200
            this.interpolator = AccelerateDecelerateInterpolator()
        }

        // Every Builder call here is relative to xa, the animator passed to play().
        set.play(xa).with(ya).before(xb).before(yb)
        set.start()
    }
}

package nl.daldevio.android.hw.ui.view.section.row.accessory

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import nl.daldevio.android.hw.ui.R

/**
 * A spinner that animates 360 on click
 *
 * @param callback The callback
 */
class SpinnerAccessory(callback: View.OnClickListener? = null): RowAccessory<View.OnClickListener>(
    R.layout.section_row_accessory_spinner,
    callback
),
    View.OnClickListener {

    /**
     * Called when the spinner itself is clicked, animates it
     */
    override fun onClick(v: View?) {
        if (v == null) return

        anim(v)
    }

    /**
     * Binds the view to the listener
     */
    override fun onBindView(view: View) {
        view.findViewById<View?>(R.id.refresh)?.setOnClickListener(this)
    }

    /**
     * Called when the user clicks the row
     */
    override fun onRowClicked(view: View) {
        super.onRowClicked(view)

        view.findViewById<View>(R.id.refresh).apply { anim(this) }
    }

    /**
     * Animation that is cancelable at any point and ensures the final
     * position is where it should be
     */
    fun anim(v: View) {

        // Cancelling any running spin lets a quick second tap start a new rotation at once.
        v.animation?.cancel()

        // This turns one full circle around the view's centre. A view animation leaves the
        // rotation property unchanged, so every spin starts from the same angle.
        val rotation = RotateAnimation(v.rotation, 360 + v.rotation, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotation.interpolator = AccelerateDecelerateInterpolator()
        rotation.duration = 400
        // The final frame is kept after the animation ends.
        rotation.fillAfter = true

        v.startAnimation(rotation)

        // The callback fires when the spin starts, both for a direct tap and for a row click.
        callback?.onClick(v)
    }
}

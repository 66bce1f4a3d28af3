/*
 * Shows a chevron image on a row and plays a short nudge animation when the chevron or the whole
 * row is tapped. Binding makes the accessory the chevron's click listener and sets its image, or
 * hides it when no drawable is given. A row click forwards the row view to the callback before
 * animating.
 */
package nl.daldevio.android.hw.ui.view.section.row.accessory

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import nl.daldevio.android.hw.ui.R

class ChevronAccessory (
        val drawableResource: Int? = R.drawable.ic_chevron_right,
        clickListener: View.OnClickListener? = null) : RowAccessory<View.OnClickListener?>(R.layout.section_row_accessory_chevron, clickListener), View.OnClickListener {

        override fun onClick(view: View?) {
                if (view == null) return
                anim(view)
        }

        override fun onBindView(view: View) {
                view.findViewById<View>(R.id.chevron)?.setOnClickListener(this)
                if (drawableResource != null) {
                        view.findViewById<ImageView>(R.id.chevron)?.setImageResource(drawableResource)
                } else {
                        view.findViewById<ImageView>(R.id.chevron)?.visibility = View.GONE
                }
        }

        override fun onRowClicked(view: View) {
                super.onRowClicked(view)
                callback?.onClick(view)

                // onRowClicked receives the row view, so the chevron is looked up inside it to
                // animate the image rather than the row.
                val anim = view.findViewById<View>(R.id.chevron)
                anim(anim)
        }

        // Nudges the view to the right and back
        fun anim (v: View) {
                val anim : AnimatorSet = AnimatorSet()
                // The move is a quarter of the current width using integer division: a 50-pixel
                // chevron slides 12 pixels right in 50 ms, then back to 0 over 150 ms, run in
                // sequence by before().
                val a1 = ObjectAnimator.ofFloat(v, "translationX", 0f, (v.width/4).toFloat()).setDuration(50)
                a1.interpolator = AccelerateDecelerateInterpolator()
                val a2 = ObjectAnimator.ofFloat(v, "translationX", (v.width/4).toFloat(), 0f).setDuration(150)
                a2.interpolator = AccelerateDecelerateInterpolator()
                anim.play(a1).before(a2)
                anim.start()

        }
}

package nl.daldevio.android.hw.ui.view.animation

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.sin

/**
 * Moves back and forth [setWiggleCount] times over the animation and ends where it started.
 */
class WiggleInterpolator : Interpolator {

    private var wiggleCount = 1

    fun setWiggleCount(count: Int) {
        wiggleCount = count.coerceAtLeast(1)
    }

    override fun getInterpolation(input: Float): Float =
        sin(2 * PI * wiggleCount * input).toFloat()
}

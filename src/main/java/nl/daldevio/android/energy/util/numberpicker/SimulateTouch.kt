package nl.daldevio.android.energy.util.numberpicker

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.NumberPicker

import kotlinx.coroutines.delay

/**
 * Simulates a touch/click on the NumberPicker.
 * The result is that the editable it opened for direct number input.
 */
suspend fun NumberPicker.simulateTouch() {
    // Simulate touch input to enter direct number input mode
    val downEvent = MotionEvent.obtain(
        SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100,
        MotionEvent.ACTION_DOWN,
        rootView.pivotX,
        rootView.pivotY,
        0
    )

    // Posting runs the dispatch on the picker's UI thread, so this function can be called from any
    // dispatcher.
    post { dispatchTouchEvent(downEvent) }

    // The pause lets the down event be handled before the up event is built, so the pair arrives
    // as a tap.
    delay(100L)

    val upEvent = MotionEvent.obtain(
        SystemClock.uptimeMillis() + 200, SystemClock.uptimeMillis() + 300,
        MotionEvent.ACTION_UP,
        rootView.pivotX,
        rootView.pivotY,
        0
    )

    post { dispatchTouchEvent(upEvent) }
}

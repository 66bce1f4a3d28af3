/*
 * Schedules blocks on the main looper through a new Handler each time. runImmediate still posts
 * with zero delay, so its block runs after the current message instead of inline.
 */
package nl.daldevio.android.shared.util

import android.os.Handler
import android.os.Looper

fun runImmediate(runnable: () -> Unit) {
    runDelayed(0, runnable)
}

fun runDelayedSeconds(delaySeconds: Int, runnable: () -> Unit) {
    // Seconds are widened to Long before multiplying, so 3 becomes 3000 ms without Int overflow.
    runDelayed(delaySeconds * 1000L, runnable)
}

fun runDelayed(delayMillis: Long, runnable: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        runnable()
    }, delayMillis)
}

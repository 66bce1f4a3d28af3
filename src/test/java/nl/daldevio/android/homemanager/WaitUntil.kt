package nl.daldevio.android.homemanager

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Test support: runs the main looper, its clock moving on [step] at a time (so delays and polling of the screens
 * run), until [done] holds; the app's requests run on their own threads meanwhile.
 */
fun waitUntil(what: String, seconds: Int = 20, step: Duration = Duration.ofMillis(250), done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        Thread.sleep(20)
    }
}

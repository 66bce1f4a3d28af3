package nl.daldevio.android.shared.util

import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands out increasing numbers (1, 2, 3, ...), safe to use from several threads.
 */
class Sequencer(start: Int = 0) {
    private val last = AtomicInteger(start)

    fun next(): Int = last.incrementAndGet()
}

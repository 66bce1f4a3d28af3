/*
 * Pairs width and height classes; contains is true if either one matches.
 */
package nl.daldevio.android.energy.util.activity

data class WindowSize(val width: WindowSizeClass, val height: WindowSizeClass) {
    fun contains(sizeClass: WindowSizeClass): Boolean {
        return setOf(width, height).contains(sizeClass)
    }
}

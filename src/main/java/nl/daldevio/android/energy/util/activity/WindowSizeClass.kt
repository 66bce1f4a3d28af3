/*
 * Three size classes, smallest first, as assigned by getWindowDimensions.
 */
package nl.daldevio.android.energy.util.activity

enum class WindowSizeClass {
    COMPACT,
    MEDIUM,
    EXPANDED,
}

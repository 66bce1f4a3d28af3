package nl.daldevio.android.hw.ui.view.toggle

/**
 * Called when a [GradientToggleView] is switched on or off.
 */
interface OnToggleListener {
    fun onToggle(isChecked: Boolean)
}

/*
 * Callback through which the button row reports the clicked side.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

interface ButtonSelection {
    fun selectedButton(selectedButton: ButtonRowBinder.WhichButton)
}

/*
 * Tells apart two pickers, the first and the second.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

enum class WhichPicker {
    PICKER_ONE,
    PICKER_TWO,
}

/*
 * The contract shared by the moment rows: their mode, checked state, current typed value, and a
 * way to show a given value.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.time_picker

interface TaskMomentPicker<T> {
    fun mode(): TaskMomentTriggerPickerMode
    fun isActive(): Boolean
    fun toggleActive(checked: Boolean)
    fun selectedValue(): T?
    fun highlight(value: T)
}

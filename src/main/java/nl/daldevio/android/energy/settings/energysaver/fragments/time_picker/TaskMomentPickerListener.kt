/*
 * The callback a row uses to report that the user chose its mode.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.time_picker

interface TaskMomentPickerListener {
    fun didSelectPicker(mode: TaskMomentTriggerPickerMode)
}

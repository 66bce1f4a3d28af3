/*
 * Callback for trigger rows: reports a chosen trigger or a changed picker index.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

interface MeasurementTriggerSelection {

    fun selectedValue(value: Int, picker: WhichPicker, trigger: MeasurementTrigger)

    fun selectedTrigger(trigger: MeasurementTrigger)

}

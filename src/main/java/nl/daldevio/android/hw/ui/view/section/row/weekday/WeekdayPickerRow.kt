/*
 * Row model holding a weekday selection, empty by default, and an optional callback taking a
 * weekday list.
 */
package nl.daldevio.android.hw.ui.view.section.row.weekday

import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.shared.date.Weekday

data class WeekdayPickerRow(
        var weekdays: List<Weekday> = listOf(),
        var afterSelectionChanged: ((List<Weekday>) -> Unit)? = null
) : RowModel()

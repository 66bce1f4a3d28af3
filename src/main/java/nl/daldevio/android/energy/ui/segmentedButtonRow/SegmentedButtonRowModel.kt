/*
 * Holds the data for one segmented button row: the button count, which button starts selected,
 * labels as resources or strings, an optional title and a selection callback.
 */
package nl.daldevio.android.energy.ui.segmentedButtonRow

import androidx.annotation.StringRes
import nl.daldevio.android.hw.ui.view.section.row.RowModel

class SegmentedButtonRowModel(
    val buttonCount: Int,
    val buttonToSelect: Int = 0,
    @param:StringRes val labelRes : List<Int>? = null,
    val labels : List<String>? = null,
    @param:StringRes override var titleRes: Int? = null,
    override var title: String? = null,
    val onSelect: ((Int)->Unit)? = null
) : RowModel()

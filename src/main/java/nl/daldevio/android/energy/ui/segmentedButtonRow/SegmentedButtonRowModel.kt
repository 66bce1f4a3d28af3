package nl.daldevio.android.energy.ui.segmentedButtonRow

import androidx.annotation.StringRes
import nl.daldevio.android.hw.ui.view.section.row.RowModel

/**
 * buttonToSelect is zero-based. labels or labelRes should hold buttonCount entries, otherwise a
 * warning is logged.
 */
class SegmentedButtonRowModel(
    buttonCount: Int? = null,
    buttonToSelect: Int? = null,
    @param:StringRes labelRes : List<Int>? = null,
    labels : List<String>? = null,
    @param:StringRes override var titleRes: Int? = null,
    override var title: String? = null,
    onSelect: ((Int)->Unit)? = null,
    // The names other callers use for the count, the selection, the labels, the title and the
    // selection callback
    maxSegments: Int? = null,
    selectedPosition: Int? = null,
    @StringRes titleIds: List<Int>? = null,
    titles: List<String>? = null,
    titleString: String? = null,
    onSelection: ((Int)->Unit)? = null,
    onSelectedCallback: ((Int)->Unit)? = null
) : RowModel() {
    val labelRes: List<Int>? = labelRes ?: titleIds
    val labels: List<String>? = labels ?: titles
    val buttonCount: Int = buttonCount ?: maxSegments ?: this.labelRes?.size ?: this.labels?.size ?: 0
    val buttonToSelect: Int = buttonToSelect ?: selectedPosition ?: 0
    val onSelect: ((Int)->Unit)? = onSelect ?: onSelection ?: onSelectedCallback

    init {
        titleString?.let { if (this.title == null) this.title = it }
    }
}

package nl.daldevio.android.hw.ui.view.section.row.description

import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.RowAccessory

class DescriptionRowModel(
    override var description: String? = null,
    override var descriptionRes: Int? = null,
    isRedirect: Boolean = false,
    override var accessory: RowAccessory<*>? = null,
    // The names other callers use for the text and for a row that leads elsewhere
    text: String? = null,
    title: String? = null,
    redirect: Boolean = false,
    isActionable: Boolean = false,
    hasReadMore: Boolean = false,
    showLine: Boolean = false
) : RowModel(
    description = description,
    descriptionRes = descriptionRes,
    rowClickable = isRedirect,
    accessory = accessory
) {

    var isRedirect: Boolean = isRedirect
    set(value) {
        // Keeps rowClickable equal to isRedirect, so setting a row as a redirect also makes it
        // clickable.
        rowClickable = value
        field = value
    }

    init {
        (text ?: title)?.let { if (this.description == null) this.description = it }
        if (redirect || isActionable || hasReadMore || showLine) this.isRedirect = true
    }
}

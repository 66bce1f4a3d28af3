/*
 * Description row model whose isRedirect flag also drives the base rowClickable value, both when
 * it is constructed and whenever the flag is reassigned.
 */
package nl.daldevio.android.hw.ui.view.section.row.description

import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.RowAccessory

class DescriptionRowModel(
    override var description: String? = null,
    override var descriptionRes: Int? = null,
    isRedirect: Boolean = false,
    override var accessory: RowAccessory<*>? = null
) : RowModel(
    description = description,
    descriptionRes = descriptionRes,
    rowClickable = isRedirect,
    accessory = accessory
) {

    /**
     * The setter writes rowClickable before the backing field, so the two values always match
     * after assignment.
     */
    var isRedirect: Boolean = isRedirect
    set(value) {
        rowClickable = value
        field = value
    }
}

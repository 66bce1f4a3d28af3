/*
 * Footer row data: a literal string or a string resource id, both forwarded to RowModel.
 */
package nl.daldevio.android.hw.ui.view.section.row.footer

import nl.daldevio.android.hw.ui.view.section.row.RowModel

data class HwFooterModel (
        override var title: String? = null,
        override var titleRes: Int? = null
) : RowModel(title = title, titleRes = titleRes)

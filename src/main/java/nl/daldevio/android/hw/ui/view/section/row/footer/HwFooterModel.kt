package nl.daldevio.android.hw.ui.view.section.row.footer

import nl.daldevio.android.hw.ui.view.section.row.RowModel

/**
 * Both properties are handed to the RowModel constructor, so RowModel sees the same values.
 */
data class HwFooterModel (
        override var title: String? = null,
        override var titleRes: Int? = null
) : RowModel(title = title, titleRes = titleRes) {
        /**
         * The names other callers use for the text ([text], [footer]) and its string resource.
         */
        constructor(
                textRes: Int? = null,
                text: String? = null,
                footer: String? = null,
                textResId: Int? = null,
                footerRes: Int? = null,
                messageRes: Int? = null
        ) : this(text ?: footer, textRes ?: textResId ?: footerRes ?: messageRes)
}

/*
 * Holds the data for one large-icon row: two big-icon fields plus the common row fields, all
 * mutable, with defaults of null, false or true. As a data class, its equals and copy cover every
 * constructor property.
 */
package nl.daldevio.android.hw.ui.view.section.row.rowLargeIcon

import android.graphics.drawable.Drawable

import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.RowAccessory

data class HwLargeIconRowModel(
    var bigDrawableRes: Int? = null,
    var bigDrawable: Drawable? = null,
    override var titleRes: Int? = null,
    override var title: String? = null,
    override var subtitleRes: Int? = null,
    override var subtitle: String? = null,
    override var descriptionRes: Int? = null,
    override var description: String? = null,
    override var rightDrawableRes: Int? = null,
    override var rightDrawable: Drawable? = null,
    override var rowClickable: Boolean = false,
    override var rightDrawableVisible: Boolean = true,
    override var accessory: RowAccessory<*>? = null
) : RowModel(
    titleRes = titleRes,
    title = title,
    subtitleRes = subtitleRes,
    subtitle = subtitle,
    descriptionRes = descriptionRes,
    description = description,
    rightDrawableRes = rightDrawableRes,
    accessory = accessory
)

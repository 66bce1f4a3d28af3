/*
 * Data for one section header. Each element can be a direct value or a resource id, and
 * HwHeaderBinder makes it visible only when one is set. accessory supplies an extra view.
 */
package nl.daldevio.android.hw.ui.view.section.row.header

import android.graphics.drawable.Drawable

import nl.daldevio.android.hw.ui.view.section.row.accessory.RowAccessory

data class HwHeaderModel (
    var title: String? = null,
    var titleRes: Int? = null,
    var drawable: Drawable? = null,
    var drawableRes: Int? = null,
    var titleIcon: String? = null,
    var titleIconRes: Int? = null,
    var rightDrawable: Drawable? = null,
    var rightDrawableRes: Int? = null,
    var titleRight: String? = null,
    var titleRightRes: Int? = null,
    var accessory: RowAccessory<*>? = null
)

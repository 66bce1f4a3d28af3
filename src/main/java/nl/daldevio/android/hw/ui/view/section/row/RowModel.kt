package nl.daldevio.android.hw.ui.view.section.row

import android.graphics.drawable.Drawable
import nl.daldevio.android.hw.ui.view.section.row.accessory.RowAccessory

/**
 * Each display element can be given as a resource id or as a direct value, and all are null by
 * default. accessory takes any RowAccessory subtype, so its callback type is left open with a star
 * projection.
 */
class RowModel (

        var drawableRes: Int? = null,
        var drawable: Drawable? = null,
        var titleRes: Int? = null,
        var title: String? = null,
        var subtitleRes: Int? = null,
        var subtitle: String? = null,
        var descriptionRes: Int? = null,
        var description: String? = null,
        var rightDrawableRes: Int? = null,
        var rightDrawable: Drawable? = null,
        var rowClickable: Boolean = false,
        var rightDrawableVisible: Boolean = true,
        var accessory: RowAccessory<*>? = null
)

/*
 * Holds the display data for one section row: each image and text slot has both a resource id and
 * a direct value, plus row click and right image flags and an optional accessory.
 */
package nl.daldevio.android.hw.ui.view.section.row

import android.graphics.drawable.Drawable
import nl.daldevio.android.hw.ui.view.section.row.accessory.RowAccessory

/**
 * All properties are open, mutable and defaulted, so a row names only what it uses; by default
 * rows are not clickable and the right image is visible.
 */
open class RowModel (

        open var drawableRes: Int? = null,
        open var drawable: Drawable? = null,
        open var titleRes: Int? = null,
        open var title: String? = null,
        open var subtitleRes: Int? = null,
        open var subtitle: String? = null,
        open var descriptionRes: Int? = null,
        open var description: String? = null,
        open var rightDrawableRes: Int? = null,
        open var rightDrawable: Drawable? = null,
        open var rowClickable: Boolean = false,
        open var rightDrawableVisible: Boolean = true,
        open var accessory: RowAccessory<*>? = null
)

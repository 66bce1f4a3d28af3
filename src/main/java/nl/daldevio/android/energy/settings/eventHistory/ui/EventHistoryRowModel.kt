/*
 * Holds the data for one event-history row. It redeclares RowModel's properties as constructor
 * parameters and adds a left text, given as a resource id or a string, and an error flag.
 * EventHistoryRowBinder reads that flag to show the error icon and dim the row drawable.
 */
package nl.daldevio.android.energy.settings.eventHistory.ui

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.RowAccessory

/**
 * Every parameter has a default, so callers can set by name just the fields a row needs.
 */
class EventHistoryRowModel(@DrawableRes override var drawableRes: Int? = null,
                        override var drawable: Drawable? = null,
                        @StringRes var leftTextRes: Int? = null,
                        var leftText: String? = null,
                        @StringRes override var titleRes: Int? = null,
                        override var title: String? = null,
                        @StringRes override var subtitleRes: Int? = null,
                        override var subtitle: String? = null,
                        @StringRes override var descriptionRes: Int? = null,
                        override var description: String? = null,
                        @DrawableRes override var rightDrawableRes: Int? = null,
                        override var rightDrawable: Drawable? = null,
                        var showError: Boolean = false,
                        override var rowClickable: Boolean = false,
                        override var rightDrawableVisible: Boolean = true,
                        override var accessory: RowAccessory<*>? = null)
    : RowModel(
        drawableRes,
        drawable,
        titleRes,
        title,
        subtitleRes,
        subtitle,
        descriptionRes,
        description,
        rightDrawableRes,
        accessory = accessory) {
}

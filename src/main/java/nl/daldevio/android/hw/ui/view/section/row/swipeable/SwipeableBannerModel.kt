/*
 * Maps banner arguments onto the generic RowModel: text and textRes become the title, the drawable
 * passes through, and a chevron accessory is always created around the optional click listener.
 */
package nl.daldevio.android.hw.ui.view.section.row.swipeable

import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory

class SwipeableBannerModel(
        text: String? = null,
        @StringRes textRes: Int? = null,
        drawable: Drawable? = null,
        @DrawableRes drawableRes: Int? = null,
        chevronClickAction: View.OnClickListener? = null
) : RowModel(
        drawableRes = drawableRes,
        drawable = drawable,
        titleRes = textRes,
        title = text,
        rowClickable = chevronClickAction != null,
        accessory = ChevronAccessory(clickListener = chevronClickAction)
)

/*
 * Style with caller-chosen colour attribute, colour resource and background; the background must
 * be passed, and null makes the binder use the section background.
 */
package nl.daldevio.android.hw.ui.view.section.section.button

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

class HwButtonStyleCustom(
        @AttrRes override val textColorAttribute: Int? = null,
        @ColorRes override val textColorRes: Int? = null,
        @DrawableRes override val background: Int?
) : HwButtonStyle(textColorAttribute, textColorRes, background)

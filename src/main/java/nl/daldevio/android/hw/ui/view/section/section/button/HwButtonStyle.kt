/*
 * Sealed base for button styles: an optional text colour attribute or colour resource, and a
 * background that defaults to the section background.
 */
package nl.daldevio.android.hw.ui.view.section.section.button

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import nl.daldevio.android.hw.ui.R

sealed class HwButtonStyle(
        @AttrRes open val textColorAttribute: Int? = null,
        @ColorRes open val textColorRes: Int? = null,
        @DrawableRes open val background: Int? = R.drawable.section_background
)

/*
 * Mutable data for one button: title text or resource, a style that defaults to normal, and a
 * click listener.
 */
package nl.daldevio.android.hw.ui.view.section.section.button

import android.view.View

data class HwButtonModel(
        var title: String? = null,
        var titleRes: Int? = null,
        var buttonStyle: HwButtonStyle = HwButtonStyleNormal(),
        var onClickListener: View.OnClickListener? = null
)

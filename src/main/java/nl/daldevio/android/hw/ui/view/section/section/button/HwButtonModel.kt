package nl.daldevio.android.hw.ui.view.section.section.button

import android.view.View

/**
 * The style defaults to the normal text colour and the section background.
 */
data class HwButtonModel(
        var title: String? = null,
        var titleRes: Int? = null,
        var buttonStyle: HwButtonStyle = HwButtonStyleNormal(),
        var onClickListener: View.OnClickListener? = null
) {
        /**
         * The names other callers use for the title resource and the click listener.
         */
        constructor(
                buttonString: Int?,
                buttonStyle: HwButtonStyle = HwButtonStyleNormal(),
                onClick: View.OnClickListener? = null
        ) : this(titleRes = buttonString, buttonStyle = buttonStyle, onClickListener = onClick)
}

package nl.daldevio.android.hw.ui.view.section.section.button

import android.view.View

import mva3.adapter.ItemSection

/**
 * A section holding exactly one button model, built from these arguments with the same defaults as
 * the model.
 */
class HwButtonSection(
        title: Any? = null,
        titleRes: Int? = null,
        buttonStyle: HwButtonStyle = HwButtonStyleNormal(),
        // The names other callers use for the title resource, the style and the click listener
        text: Int? = null,
        buttonTextRes: Int? = null,
        titleStringId: Int? = null,
        style: HwButtonStyle? = null,
        action: View.OnClickListener? = null,
        onButtonClicked: View.OnClickListener? = action,
        text1Listener: View.OnClickListener? = onButtonClicked,
        onClickListener: View.OnClickListener? = text1Listener
) : ItemSection<HwButtonModel>(
        HwButtonModel(
                title = title as? String,
                titleRes = titleRes ?: title as? Int ?: text ?: buttonTextRes ?: titleStringId,
                buttonStyle = style ?: buttonStyle,
                onClickListener = onClickListener
        )
)

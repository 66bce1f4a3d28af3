/*
 * Wraps one HwButtonModel, built from the constructor arguments, in an ItemSection so a button can
 * be added as a single-item section.
 */
package nl.daldevio.android.hw.ui.view.section.section.button

import android.view.View

import mva3.adapter.ItemSection

class HwButtonSection(
        title: String? = null,
        titleRes: Int? = null,
        buttonStyle: HwButtonStyle = HwButtonStyleNormal(),
        onClickListener: View.OnClickListener? = null
) : ItemSection<HwButtonModel>(
        HwButtonModel(
                title = title,
                titleRes = titleRes,
                buttonStyle = buttonStyle,
                onClickListener = onClickListener
        )
)

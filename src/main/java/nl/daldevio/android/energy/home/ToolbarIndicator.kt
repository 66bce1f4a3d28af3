/*
 * Describes the toolbar indicator chip. None hides it with an empty title and GONE. Custom is
 * always VISIBLE, with a given title and style and an optional click listener.
 */
package nl.daldevio.android.energy.home

import android.view.View
import nl.daldevio.android.energy.R

sealed class ToolbarIndicator(
    open var title: Int,
    open var visibility: Int,
    open var style: Int = R.style.HWTheme_Button_IndicatorYellow,
    open var clickListener: View.OnClickListener? = null
) {
    object None : ToolbarIndicator(R.string.empty, View.GONE)
    data class Custom(override var title: Int, override var style: Int, override var clickListener: View.OnClickListener? = null) : ToolbarIndicator(title, View.VISIBLE, style, clickListener)
}

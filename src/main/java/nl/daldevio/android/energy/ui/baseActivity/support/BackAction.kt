/*
 * Navigation button kinds with their icon; None carries no icon.
 */
package nl.daldevio.android.energy.ui.baseActivity.support

import androidx.annotation.DrawableRes
import nl.daldevio.android.energy.R

enum class BackAction(@DrawableRes val iconRes: Int?) {
    None(null),
    Close(R.drawable.ic_cross),
    Back(R.drawable.ic_arrow_back),
}

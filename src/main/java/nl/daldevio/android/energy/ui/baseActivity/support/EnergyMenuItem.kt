/*
 * Toolbar option: a label string resource and its selection callback.
 */
package nl.daldevio.android.energy.ui.baseActivity.support

import androidx.annotation.StringRes

data class EnergyMenuItem (
    @StringRes val optionRes: Int,
    val action: () -> Unit
)

/*
 * Pairs a string resource label with the value an action sheet button reports.
 */
package nl.daldevio.android.energy.view

import androidx.annotation.StringRes

data class HWActionSheetButton<T: Any>(
    @StringRes val titleRes: Int,
    val tag: T
)

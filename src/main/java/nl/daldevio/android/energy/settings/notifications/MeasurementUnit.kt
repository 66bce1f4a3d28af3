/*
 * Parcelable enum of the two measurement units, watt and liter.
 */
package nl.daldevio.android.energy.settings.notifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MeasurementUnit : Parcelable{
    WATT, LITER;
}

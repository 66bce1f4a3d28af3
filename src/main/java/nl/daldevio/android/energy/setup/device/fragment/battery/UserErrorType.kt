/*
 * Lists the errors a battery link can report, each pairing a title and description string resource
 * that the error screens show. It implements Parcelable by hand, writing only the constant's name
 * and rebuilding the constant with valueOf. The resource ids are therefore never written to the
 * parcel. Renaming a constant breaks restoring a parcel written under the old name.
 */
package nl.daldevio.android.energy.setup.device.fragment.battery

import android.os.Parcel
import android.os.Parcelable

import nl.daldevio.android.energy.R

enum class UserErrorType(
    val title: Int,
    val description: Int
) : Parcelable {
    BATTERY_OFFLINE(
        R.string.device_setup_battery_link_battery_offline,
        R.string.device_setup_battery_link_battery_offline_description
    ),
    CONTROLLER_CONNECTION_FAILED(
        R.string.device_setup_battery_link_p1_not_found,
        R.string.device_setup_battery_link_p1_not_found_description
    ),
    CONTROLLER_OFFLINE(
        R.string.device_setup_battery_link_p1_meter_offline,
        R.string.device_setup_battery_link_p1_meter_offline_description
    ),
    CONTROLLER_UPDATE_REQUIRED(
        R.string.device_setup_battery_link_p1_meter_update_required,
        R.string.device_setup_battery_link_p1_meter_update_required_description
    ),
    UNKNOWN_ERROR(
        R.string.device_setup_battery_link_unknown_error,
        R.string.device_setup_battery_link_unknown_error_description
    );

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<UserErrorType> {
        override fun createFromParcel(parcel: Parcel): UserErrorType {
            // valueOf throws IllegalArgumentException for a name matching no constant, and the !!
            // throws if the parcel holds a null string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserErrorType?> {
            return arrayOfNulls(size)
        }
    }
}

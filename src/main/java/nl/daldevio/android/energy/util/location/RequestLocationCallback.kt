/*
 * Listener for a delivered location or a LocationPermissionError failure.
 */
package nl.daldevio.android.energy.util.location

import android.location.Location

interface RequestLocationCallback {
    fun receivedLocation(location: Location)
    fun onLocationPermissionError(error: LocationPermissionError)
}

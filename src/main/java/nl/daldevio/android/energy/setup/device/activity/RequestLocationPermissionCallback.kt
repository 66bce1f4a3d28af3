/*
 * Receives the outcome of a location permission request: granted, or a LocationPermissionError.
 */
package nl.daldevio.android.energy.setup.device.activity

import nl.daldevio.android.energy.util.location.LocationPermissionError

interface RequestLocationPermissionCallback {

    fun permissionGranted()

    fun onLocationPermissionError(error: LocationPermissionError)
}

/*
 * Two failure kinds passed to RequestLocationCallback.onLocationPermissionError.
 */
package nl.daldevio.android.energy.util.location

enum class LocationPermissionError {
    Denied,
    ServiceTurnedOff,
}

/*
 * Location access level that createLocationPermissionContract derives from permission results.
 */
package nl.daldevio.android.energy.util.location

enum class LocationPermissionGrantStatus {
    NOT_GRANTED,
    COARSE,
    FINE,
}

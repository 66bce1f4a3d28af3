/*
 * Turns the system's multiple-permission result into one LocationPermissionGrantStatus for the
 * callback.
 */
package nl.daldevio.android.energy.util.location

import android.Manifest

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Register before the activity or fragment is started, as registerForActivityResult requires, then
 * launch the returned launcher with the permissions to ask for.
 */
fun ActivityResultCaller.createLocationPermissionContract(callback: (LocationPermissionGrantStatus) -> Unit): ActivityResultLauncher<Array<String>> {
    return this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            when {
                // Fine wins over coarse, and a missing or false entry counts as not granted, e.g.
                // {coarse=true, fine=false} gives COARSE.
                permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                    // Precise location access granted.
                    callback(LocationPermissionGrantStatus.FINE)
                }

                permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                    // Only approximate location access granted.
                    callback(LocationPermissionGrantStatus.COARSE)
                }

                else -> {
                    // No location access granted.
                    callback(LocationPermissionGrantStatus.NOT_GRANTED)
                }
            }
        }
}

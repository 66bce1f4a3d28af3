/*
 * Gives implementers default location helpers built on the application context from AppContext.
 * getCurrentLocation checks permissions, then tries the fused provider's last location, then a
 * fresh high-accuracy fix. If the fused client fails, it falls back to the platform GPS provider's
 * last known location. getLocationDescription turns coordinates into a short label through
 * getFromLocationSuspend, which wraps both Geocoder APIs in one suspend call. The companion object
 * holds the permission array to request and quick grant checks.
 */
package nl.daldevio.android.energy.util.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.util.Log

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import nl.daldevio.android.shared.context.AppContext

interface LocationSupport {

    /**
     * Asynchronous: the callback runs later from a task listener. Without either permission it
     * gets (null, NOT_GRANTED). Otherwise it gets a location or null, with a null status. A
     * synchronous exception is only logged and recorded, and no callback is made.
     */
    fun getCurrentLocation(callback: (location: Location?, permissionGrantStatus: LocationPermissionGrantStatus?) -> Unit) {
        try {
            if (ActivityCompat.checkSelfPermission(
                    AppContext.appContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    AppContext.appContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                callback.invoke(null, LocationPermissionGrantStatus.NOT_GRANTED )
                return
            }

            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(AppContext.appContext)
            fusedLocationClient.lastLocation.addOnSuccessListener { lastLocation: Location? ->
                if (lastLocation != null) {
                    callback.invoke(lastLocation, null)
                } else {
                    // we don't have a last location -> request current location
                    val currentLocationRequest = CurrentLocationRequest.Builder()
                        .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                        .build()
                    // With no cancellation token the request cannot be cancelled, and whatever it
                    // delivers, including null, goes to the callback.
                    fusedLocationClient.getCurrentLocation(
                        currentLocationRequest,
                        /* cancellationToken */ null
                    ).addOnSuccessListener { location ->
                        callback.invoke(location, null)
                    }.addOnFailureListener { error ->
                        Log.w(TAG, "getCurrentLocation failed: $error")
                        // Reported as (null, null), the same as a fix that found nothing.
                        callback.invoke(null, null)
                    }
                }
            }.addOnFailureListener { error ->
                // Without Google Play services the fused provider fails; the platform's last known
                // location is used instead (null when the host has none).
                Log.w(TAG, "fusedLocationClient unavailable: $error")
                val locationManager = AppContext.appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Only the GPS provider's cache is read, so this is null when that provider has no
                // fix.
                callback.invoke(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER), null)
            }

        } catch (t: Throwable) {
            // Only covers setup; code inside the listeners runs later, outside this try.
            Log.e(TAG, "Error fusedLocationClient: $t")
            FirebaseCrashlytics.getInstance().recordException(t)
        }

    }

    /**
     * On API 33+ the listener resumes the coroutine. Below that, the blocking call runs on the
     * calling thread and its IOException propagates directly. Geocoder errors on the new path also
     * become IOException, so one catch covers both.
     */
    @Throws(IOException::class)
    suspend fun Geocoder.getFromLocationSuspend(
        lat: Double,
        lon: Double,
        maxResults: Int = 1
    ): List<Address>? =
        suspendCoroutine { continuation ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val listener: Geocoder.GeocodeListener = object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        continuation.resume(addresses)
                    }

                    override fun onError(errorMessage: String?) {
                        continuation.resumeWithException(IOException(errorMessage))
                    }
                }
                getFromLocation(lat, lon, maxResults, listener)
            } else {
                @Suppress("DEPRECATION")
                val addresses = getFromLocation(lat, lon, maxResults)
                continuation.resume(addresses)
            }
        }

    suspend fun getLocationDescription(
        latitude: Double,
        longitude: Double,
        previousDescription: String?
    ): String? {
        var description = previousDescription
        val geocoder = Geocoder(AppContext.appContext)
        try {
            // A null or empty list both mean no address, which keeps previousDescription.
            val address = geocoder.getFromLocationSuspend(latitude, longitude)?.firstOrNull()

            address?.let {
                Log.d(TAG, "Address: $address")

                // Street falls back to the country name, then to the feature name.
                var thoroughfare = address.thoroughfare
                if (thoroughfare == null) {
                    thoroughfare = address.countryName
                    if (thoroughfare == null){
                        thoroughfare = address.featureName
                    }
                }

                val locality = address.locality

                // With both parts the label is "street, town", e.g. "Main Street, Springfield".
                // Otherwise it is locality, then the street fallback, then adminArea, else an
                // empty string.
                description = if (thoroughfare != null && locality != null) {
                    "$thoroughfare, $locality"
                } else {
                    locality
                        ?: thoroughfare
                        ?: address.adminArea
                        ?: ""
                }

                Log.w(TAG, "Description: $description")
            }
        } catch (ioException: IOException) {
            // Failure is logged and recorded, and the result stays previousDescription.
            Log.e(TAG, "Error getLocationDescription - GeoCoder: $ioException")
            FirebaseCrashlytics.getInstance().recordException(ioException)
        }
        return description
    }

    companion object {
        val TAG = LocationSupport::class.simpleName
        /**
         * Both permissions, for launching the contract from createLocationPermissionContract.
         */
        val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        /**
         * True if either permission is granted, so approximate-only access counts.
         */
        fun haveAnyLocationPermission(): Boolean {
           return ActivityCompat.checkSelfPermission(
                AppContext.appContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                AppContext.appContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * True only when both are granted; approximate-only access returns false.
         */
        fun haveAllLocationPermissions(): Boolean {
            return ActivityCompat.checkSelfPermission(
                AppContext.appContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        AppContext.appContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }
}

/*
 * Holds the home location being edited as a single mutable Location object that the fragment reads
 * and writes. The fragment can fill it from the stored current home, or a map tap can overwrite
 * its coordinates.
 */
package nl.daldevio.android.energy.settings.myhome.homelocation

import android.location.Location

import androidx.lifecycle.ViewModel

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.homemanager.models.VirtualHome
import nl.daldevio.android.shared.context.AppContext

class HomeLocationViewModel : ViewModel() {

    /**
     * Used only as the provider name of the Location below.
     */
    private val locationProviderIdentifier = "UpdateHomeLocation"
    val defaultDescription: String = AppContext.appContext.getString(R.string.my_home)
    var location: Location = Location(locationProviderIdentifier)

    fun latitude(): Double {
        return location.latitude
    }

    fun longitude(): Double {
        return location.longitude
    }

    /**
     * The local val points to the same object as the property, so the stored home's coordinates
     * are written into the shared location. With no stored home, the location is returned with its
     * coordinates unchanged.
     */
    suspend fun useCurrentHomeLocation(): Location {
        val location = location
        val home: VirtualHome? = App.instance?.storedPreferences?.currentHome(false)
        home?.apply {
            location.latitude = latitude
            location.longitude = longitude
        }
        return location
    }

    fun updateLocation(lat: Double, lon: Double) {
        location.latitude = lat
        location.longitude = lon
    }

}

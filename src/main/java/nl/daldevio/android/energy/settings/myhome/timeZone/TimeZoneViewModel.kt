/*
 * Loads the current home's name and time zone through GraphQLRepository, splits the zone into a
 * TimeZoneRegion and a city, and writes an edited pair back as one "Region/city" string. fetch
 * fills land and city, which save then reads.
 */
package nl.daldevio.android.energy.settings.myhome.timeZone

import androidx.lifecycle.ViewModel
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.TimeZoneQuery
import nl.daldevio.android.energy.UpdateTimeZoneMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.UpdateTimezoneInput

class TimeZoneViewModel: ViewModel() {

    var land = TimeZoneRegion.Africa
    var city: String? = null
    var homeName: String? = null
    val lands = TimeZoneRegion.values().toList()

    suspend fun fetch() {

        val home = queryHome(GraphQLRepository)

        this.homeName = home.name

        //getting the id's of the land and city.
        //"Europe/Amsterdam"
        val regions = home.timezone.split("/")

        try {
            // The first segment must equal an enum name exactly; if none matches, land keeps its
            // earlier value, which is Africa on a fresh instance.
            TimeZoneRegion.values().forEach {
                if (it.name == regions[0]) land = it
            }
        } catch (error: Error) {
            land = lands[0]
        }

        // Everything after the first slash becomes the city, so "America/Argentina/Salta" gives
        // "Argentina/Salta". A zone without a slash takes the region's first location.
        city = if (1 < regions.size) home.timezone.substringAfter("/") else land.locations()[0]
    }

    private suspend fun queryHome(repository: GraphQLRepository): TimeZoneQuery.Data.Home {

        // The app instance and the stored home id must both be present, or the !! throws.
        val homeId = App.instance?.storedPreferences?.currentHomeId!!
        val data = repository.performQuery(TimeZoneQuery(homeId))

        return data.home!!
    }

    suspend fun save(): UpdateTimeZoneMutation.Data.Home.UpdateTimezone {
        val timeZone = "${land.name}/$city"
        return mutateTimeZone(GraphQLRepository, timeZone)
    }

    private suspend fun mutateTimeZone(repository: GraphQLRepository, timeZone: String): UpdateTimeZoneMutation.Data.Home.UpdateTimezone {
        val homeId = App.instance?.storedPreferences?.currentHomeId!!
        val data = repository.performMutation(UpdateTimeZoneMutation(homeId,UpdateTimezoneInput(timeZone)))
        return data.home.updateTimezone
    }
}

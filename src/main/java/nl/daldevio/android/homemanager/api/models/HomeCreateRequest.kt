/*
 * Request body for creating a home from its position, place text and name.
 */
package nl.daldevio.android.homemanager.api.models

import nl.daldevio.android.homemanager.models.VirtualHome

data class HomeCreateRequest(val latitude: Double,
                             val longitude: Double,
                             val location: String,
                             val name: String) {

    /**
     * Takes these fields from a VirtualHome, sending its description as location.
     */
    constructor(home: VirtualHome): this(home.latitude, home.longitude, home.description, home.name)

}

package nl.daldevio.android.homemanager.app

/**
 * Interface for the Preferences object for reference data.
 */
interface VirtualHomeAppPreferences {

    /**
     * Identifier of the current home.
     */
    var currentHomeId: Int?

    /**
     * Name of the current home - tied to identifier.
     */
    var currentHomeName: String?

    /**
     * Account's identifier
     */
    val accountIdentifier: String?

}

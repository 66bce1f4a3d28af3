package nl.daldevio.android.energy

/**
 * What the store reports about a newer version of the app.
 */
enum class AppUpdateAvailability {
    NoUpdate,
    OptionalUpdate,
    RequiredUpdate
}

package nl.daldevio.android.homemanager.errors

/**
 *  Thrown when no home with the given ID exists.
 */
class HomeNotFoundError(homeId: Int) : java.lang.IllegalStateException(
    "No such virtual home/location ($homeId)"
)

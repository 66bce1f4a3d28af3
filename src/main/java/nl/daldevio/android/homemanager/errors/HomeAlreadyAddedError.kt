package nl.daldevio.android.homemanager.errors

/**
 *  Thrown when a home is added while a home with the same ID has already been added.
 */
class HomeAlreadyAddedError(homeId: Int) : java.lang.IllegalStateException(
    "A home with this id (${homeId}) has already been added"
)

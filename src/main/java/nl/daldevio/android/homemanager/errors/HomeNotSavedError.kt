package nl.daldevio.android.homemanager.errors

/**
 * Thrown when attempted to interact with the API while unsaved (id == -1).
 */
class HomeNotSavedError() : java.lang.IllegalStateException(
    "The virtual home needs to be saved before this operation can be performed."
)

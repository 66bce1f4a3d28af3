package nl.daldevio.android.homemanager.errors

/**
 * Thrown whenever decoding settings where the class has not been properly annotated for wrapping.
 */
class MissingSettingsWrapperError(className: String?) : RuntimeException(
    "The $className class is missing the 'WrappedVirtualHomeSettings' annotation"
)

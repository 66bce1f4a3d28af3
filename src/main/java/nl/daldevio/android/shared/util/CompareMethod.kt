package nl.daldevio.android.shared.util

/**
 * Lists three comparison modes: MajorMinor, MajorMinorPatch and Full. No behaviour is attached to
 * them here.
 */
enum class CompareMethod {
    MajorMinor,
    MajorMinorPatch,
    Full
}

package nl.daldevio.android.shared.util

import net.swiftzer.semver.SemVer

/**
 * True when a class of this name can be loaded.
 */
fun classExists(className: String): Boolean = try {
    Class.forName(className)
    true
} catch (e: ClassNotFoundException) {
    false
}

/**
 * True when [version] is newer than [other], comparing only the parts [method] names.
 */
fun isNewerThan(version: SemVer, other: SemVer, method: CompareMethod): Boolean = when (method) {
    CompareMethod.MajorMinor -> compareValuesBy(version, other, { it.major }, { it.minor }) > 0
    CompareMethod.MajorMinorPatch -> compareValuesBy(version, other, { it.major }, { it.minor }, { it.patch }) > 0
    CompareMethod.Full -> version > other
}

fun Long.secondsToMillis(): Long = this * 1000L

/*
 * Turns an optional API version into a path segment: 2 gives "v2/", null gives no segment.
 */
package nl.daldevio.android.networking.util

fun Int?.str() = this?.let { "v$it/" } ?: ""

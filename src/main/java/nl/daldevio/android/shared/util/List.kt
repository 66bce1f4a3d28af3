/*
 * Copies any list into a new ArrayList, so adding to or removing from one no longer changes the
 * other.
 */
package nl.daldevio.android.shared.util

fun <T> List<T>.toArrayList(): ArrayList<T> {
    return ArrayList(this)
}

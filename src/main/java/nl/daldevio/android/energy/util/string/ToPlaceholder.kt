/*
 * Wraps a string in square brackets, so "abc" becomes "[abc]".
 */
package nl.daldevio.android.energy.util.string

fun String.toPlaceholder(): String = "[$this]"

/*
 * Maps a Boolean to a View visibility constant: false becomes either GONE, which frees the space,
 * or INVISIBLE, which keeps it.
 */
package nl.daldevio.android.shared.util

import android.view.View

val Boolean.toVisibleOrGone
    get() = if (this) {
        View.VISIBLE
    } else {
        View.GONE
    }

val Boolean.toVisibleOrInvisible
    get() = if (this) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }

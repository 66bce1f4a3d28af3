/*
 * Interface through which an implementer holds a nullable back-press callback.
 */
package nl.daldevio.android.energy.utilities

import androidx.activity.OnBackPressedCallback

interface DiscardChangesSupport {

    var onBackPressedCallback: OnBackPressedCallback?

}

/*
 * Sealed contract for What's New buttons, each exposing a string resource title.
 */
package nl.daldevio.android.energy.view.whatsnew

sealed interface WhatsNewButtonHandle {
    val buttonTitle: Int
}

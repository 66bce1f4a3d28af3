/*
 * Suspends while Redirect sends the user to the support target.
 */
package nl.daldevio.android.energy.home

import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget

suspend fun goToSupportWebsiteBlock() {
    Redirect.redirectToTarget(RedirectTarget.Support.value)
}

/*
 * Suspends while Redirect sends the user to the shop target.
 */
package nl.daldevio.android.energy.home

import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget

suspend fun goToShopWebsiteBlock() {
    Redirect.redirectToTarget(RedirectTarget.Shop.value)
}

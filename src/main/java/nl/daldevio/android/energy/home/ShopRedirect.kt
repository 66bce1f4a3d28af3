package nl.daldevio.android.energy.home

import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget

/**
 * Passes the Shop target's raw value, not the target itself.
 */
private suspend fun redirectToShop() {
    Redirect.redirectToTarget(RedirectTarget.Shop.value)
}

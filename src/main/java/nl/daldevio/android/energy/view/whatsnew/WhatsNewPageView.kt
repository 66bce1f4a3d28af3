/*
 * Contract for a page view that exposes its root View and fills it from a page.
 */
package nl.daldevio.android.energy.view.whatsnew

import android.view.View

interface WhatsNewPageView {
    val view: View
    fun bind(item: WhatsNewPageProtocol, buttonAction: ((WhatsNewButtonHandle) -> Unit)? = null)
}

/*
 * Decides whether What's New holds unseen content using stored preferences: the last version
 * marked read, and a stored list of seen feature names. markAsRead stores the newest version with
 * pages, and resetBadge clears it so the badge shows again.
 */
package nl.daldevio.android.energy.view.whatsnew

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.util.StoredPreference
import nl.daldevio.android.networking.api.config.ConfigurationApi

object WhatsNewProvider {

    fun shouldShowBadge(countryCode: String?) : Boolean {
        // Stays true when there is no app instance, no stored preferences or no stored version.
        var badge = true
        App.instance?.let{
            it.storedPreferences?.let { storedPreferences ->
                val lastWhatsNewMenu = storedPreferences.lastWhatsNewMenu
                // The badge hides when compareTo returns 0 or less, so a stored version equal to
                // the newest one with pages counts as read.
                if (lastWhatsNewMenu != null && WhatsNewVersion.mostRecentWithPages(countryCode).compareTo(lastWhatsNewMenu) < 1)
                    badge = false
            }
        }
        return badge
    }

    fun resetBadge() {
        App.instance?.storedPreferences?.lastWhatsNewMenu = null
    }

    fun markAsRead(countryCode: String?) {
        App.instance?.storedPreferences?.lastWhatsNewMenu = WhatsNewVersion.mostRecentWithPages(countryCode).toSemanticVersion()
    }

    /**
     * Checks for new features to present in What's New based on configuration features list
     */
    fun checkConfigFeatures() : Boolean {
        val app = App.instance
        val storedSeen = app?.storedPreferences?.seenWhatsNewAppFeatures?.split(";")

        // Returns true at the first configured feature missing from the semicolon-separated seen
        // list; when that list is null, null == false is false, so the result is false.
        ConfigurationApi.features.forEach { if (storedSeen?.contains(it) == false) return true }

        return false
    }
}

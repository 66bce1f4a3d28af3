package nl.daldevio.android.energy.home

import androidx.appcompat.app.AppCompatActivity
import nl.daldevio.android.energy.models.DeepLink
import nl.daldevio.android.energy.models.parseCloudProvidedActionURL

/**
 * Parses the link into an action and runs it against this activity.
 */
private suspend fun executeDeepLink(linkCopy: DeepLink, activity: AppCompatActivity) {
    parseCloudProvidedActionURL(linkCopy).execute(activity)
}

/*
 * Runs the action that parseCloudProvidedActionURL builds from a deep link, using the given
 * activity.
 */
package nl.daldevio.android.energy.home

import androidx.appcompat.app.AppCompatActivity
import nl.daldevio.android.energy.models.DeepLink
import nl.daldevio.android.energy.models.parseCloudProvidedActionURL
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.utilities.AsyncOperationSupport

/**
 * T must be an AppCompatActivity that also implements DialogSupport and AsyncOperationSupport,
 * because execute receives the activity directly.
 */
suspend fun <T> cloudProvidedActionBlock(linkCopy: DeepLink, activity: T) where T : AppCompatActivity, T : DialogSupport, T : AsyncOperationSupport {
    parseCloudProvidedActionURL(linkCopy).execute(activity)
}

package nl.daldevio.android.energy

import android.app.Activity
import android.content.Intent
import nl.daldevio.android.energy.app_entry.BaseAppEntryActivity
import nl.daldevio.android.homemanager.VHManager

/**
 * A screen restored after the process was ended runs without the boot having run: start the app
 * again from its entry so that it boots first.
 */
object AppInitializedHelper {
    fun ensureInitialized(activity: Activity) {
        if (VHManager.isInitialized) return
        activity.startActivity(Intent(activity, BaseAppEntryActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }
}

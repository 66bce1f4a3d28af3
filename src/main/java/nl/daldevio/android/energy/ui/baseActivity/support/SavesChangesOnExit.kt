/*
 * Suspending step a screen runs before exit; true lets exit continue.
 */
package nl.daldevio.android.energy.ui.baseActivity.support

interface SavesChangesOnExit {
    suspend fun saveOnExit(): Boolean
}

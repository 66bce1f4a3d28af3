package nl.daldevio.android.energy.ui.baseActivity.support

import java.util.concurrent.atomic.AtomicBoolean

/**
 *   Interface for screens that are able to save their data.
 */
interface SaveSupport {
    /**
     * Flag indicating that the changes are being saved
     */
    val savingChanges: AtomicBoolean

    /**
     * Saves all changes made to the data.
     * @return Indicates if the save is successful
     */
    suspend fun save(): Boolean
}

/*
 * Holds the battery group mode for one controller in the current home. fetch reads the mode
 * through a GraphQL query and keeps it as both the original and the selected value. The screen
 * then changes the selected value, and commit sends a mutation only when it differs from the
 * original. controllerId must be set first, and both network calls read currentHomeId from stored
 * preferences, throwing if it is null.
 */
package nl.daldevio.android.energy.settings.device.battery

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.GetBatteryModeQuery
import nl.daldevio.android.energy.UpdateBatteryModeMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.io.repo.GraphQLResponseException
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.energy.type.UpdateBatteryGroupModeInput
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel

class SelectBatteryModeViewModel : BaseViewModel() {

    /**
     * Reading this before it is assigned throws an UninitializedPropertyAccessException.
     */
    lateinit var controllerId: String
    /**
     * This stays null before fetch, or when the response lacks any level of the path.
     */
    private var originalMode: EmsBatteryGroupMode? = null
    var selectedMode: EmsBatteryGroupMode? = null

    override suspend fun fetch() {
        originalMode = queryBatteryMode(GraphQLRepository)
        selectedMode = originalMode
    }

    suspend fun commit() {
        // If the user fetched ZERO, picked TO_FULL and then ZERO again, nothing is sent.
        if (originalMode == selectedMode) {
            return
        }
        updateBatteryMode(GraphQLRepository)
    }

    private suspend fun queryBatteryMode(repository: GraphQLRepository): EmsBatteryGroupMode? {
        val id = App.instance?.storedPreferences?.currentHomeId!!
        val query = GetBatteryModeQuery(id, controllerId)
        val response = repository.performQuery(query)
        // A null at any level of the response gives a null mode.
        return response.home?.cloudDevice?.emsDetails?.batteryGroupMode
    }

    private suspend fun updateBatteryMode(repository: GraphQLRepository) {
        // When selectedMode is null, no mutation is sent.
        selectedMode?.also { mode ->
            val id = App.instance?.storedPreferences?.currentHomeId!!
            val update = UpdateBatteryGroupModeInput(mode, controllerId)
            val mutation = UpdateBatteryModeMutation(id, update)
            val response = repository.performMutation(mutation)

            response.home.updateBatteryGroupMode.also { payload ->
                if (!payload.isSuccessful) {
                    // An unsuccessful payload is turned into an exception that carries the
                    // server's message, so the failure reaches the caller of commit.
                    throw GraphQLResponseException(payload.message, null)
                }
            }
        }
    }
}

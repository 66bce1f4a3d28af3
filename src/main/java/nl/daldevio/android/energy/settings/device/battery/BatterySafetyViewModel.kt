/*
 * Holds the battery controller id and sends the mutation that disables that controller's safety
 * restriction. init must run before tryDisableSafetyRestriction. It either takes the given id or
 * looks up the current home's main connection device identifier, and it records and throws when
 * none is found. Both GraphQL calls read currentHomeId with !!, so they throw NullPointerException
 * if the app instance, its preferences or the home id is null.
 */
package nl.daldevio.android.energy.settings.device.battery

import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.MainConnectionQuery
import nl.daldevio.android.energy.UpdateSafetyRestrictionMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.UpdateSafetyRestrictionInput
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel

class BatterySafetyViewModel : BaseViewModel() {

    companion object {
        /**
         * Bundle key under which the disabled-confirmation fragment puts true after a successful
         * mutation.
         */
        const val SAFETY_DISABLED = "SAFETY_DISABLED"
    }

    /**
     * Stays null until init succeeds; while null, tryDisableSafetyRestriction returns false
     * without calling the server.
     */
    private var controllerId: String? = null

    suspend fun init(controllerId: String?) {
        if (controllerId == null) {
            // The lookup runs only when the caller passes null; a non-null id is stored as given,
            // without checking it.
            val id = getMainConnectionId(GraphQLRepository)
            if (id == null) {
                FirebaseCrashlytics.getInstance()
                    .recordException(IllegalStateException("Battery Controller could not be found!"))
                // The exception is both reported to Crashlytics and rethrown, so the caller of
                // init must handle it.
                throw IllegalStateException("Battery Controller could not be found!")
            }
            this.controllerId = id
        } else {
            this.controllerId = controllerId
        }
    }

    suspend fun tryDisableSafetyRestriction(): Boolean {
        val updateId = controllerId ?: return false
        // Builds the input from the stored controller id and false as its second argument.
        val updateInput = UpdateSafetyRestrictionInput(updateId, false)
        val result = updateSafetyRestriction(GraphQLRepository, updateInput)
        return result.isSuccessful
    }

    private suspend fun getMainConnectionId(repository: GraphQLRepository): String? {
        val query = MainConnectionQuery(homeId = App.instance?.storedPreferences?.currentHomeId!!)
        val result = repository.performQuery(query)
        // Any null link in this chain yields null, which init treats as a missing controller.
        return result.home?.mainConnectionSource?.device?.identifier
    }

    private suspend fun updateSafetyRestriction(
        repository: GraphQLRepository, input: UpdateSafetyRestrictionInput
    ): UpdateSafetyRestrictionMutation.Data.Home.UpdateSafetyRestriction {
        val mutation = UpdateSafetyRestrictionMutation(
            homeId = App.instance?.storedPreferences?.currentHomeId!!,
            input = input
        )
        val result = repository.performMutation(mutation)
        // The returned payload's isSuccessful flag is what tryDisableSafetyRestriction reports.
        return result.home.updateSafetyRestriction
    }
}

/*
 * Loads the current home's notification settings through a GraphQL query and keeps the result in
 * memory. It also writes single notification toggles back through a GraphQL mutation. Call fetch
 * first: until it finishes, sourcesSupportingNotifications gives an empty list and hasEnergyPlus
 * stays false. savedDataOnEnergyPlusCheck lives in the SavedStateHandle, so it survives process
 * recreation.
 */
package nl.daldevio.android.energy.settings.notifications

import androidx.lifecycle.SavedStateHandle
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.NotificationQuery
import nl.daldevio.android.energy.UpdateSimpleNotificationMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.UpdateSimpleNotificationSettingInput
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.energy.util.SavedStateProperty

class NotificationsViewModel(savedState: SavedStateHandle) : BaseViewModel() {

    /**
     * Starts as null when the SavedStateHandle holds nothing under this property.
     */
    var savedDataOnEnergyPlusCheck by SavedStateProperty<SavedDataOnEnergyPlusCheck?>(
        savedState, null
    )
    var hasEnergyPlus: Boolean = false
        private set

    private var home: NotificationQuery.Data.Home? = null

    override suspend fun fetch() {
        // Each fetch replaces the cached home, so later reads reflect the latest query.
        this.home = queryNotifications(GraphQLRepository)
        hasEnergyPlus = home!!.hasEnergyPlus
    }

    fun sourcesSupportingNotifications(): List<NotificationQuery.Data.Home.NotificationSupportingSource> {
        // A null home, before fetch has completed, yields an empty list rather than null.
        return home?.notificationSupportingSources ?: emptyList()
    }

    // Loads the notification settings of the currently selected home.
    private suspend fun queryNotifications(graphQLRepository: GraphQLRepository): NotificationQuery.Data.Home {
        // Requires a stored current home id; without one, the !! throws NullPointerException
        // before any request is sent.
        val query = NotificationQuery(App.instance?.storedPreferences?.currentHomeId!!)
        val response = graphQLRepository.performQuery(query)
        // Throws NullPointerException when the response carries no home.
        return response.home!!
    }

    suspend fun updateSimpleNotification(isChecked: Boolean, notificationId: String) {
        val input = UpdateSimpleNotificationSettingInput(notificationId, isChecked)
        mutateNotificationUpdate(GraphQLRepository, input)
    }

    private suspend fun mutateNotificationUpdate(
        graphQLRepository: GraphQLRepository,
        input: UpdateSimpleNotificationSettingInput
    ) {
        val mutation =
            UpdateSimpleNotificationMutation(input)
        graphQLRepository.performMutation(mutation)
    }

}

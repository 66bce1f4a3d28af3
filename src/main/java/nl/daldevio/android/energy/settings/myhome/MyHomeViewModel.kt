/*
 * Holds the state for a home settings screen. A target home id and an edited name are kept in the
 * saved-state handle, so they survive process recreation. The name, location and users getters
 * read the home LiveData's current value, so they give null or empty until that LiveData has been
 * observed and has emitted.
 */
package nl.daldevio.android.energy.settings.myhome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.TimeZoneQuery
import nl.daldevio.android.energy.base.data.VirtualHomeLiveData
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.homemanager.models.VHAccount
import nl.daldevio.android.homemanager.models.VirtualHome

class MyHomeViewModel(savedState: SavedStateHandle) : ViewModel() {

    private val _targetHomeId: MutableLiveData<Int?> = savedState.getLiveData(HOME_ID_KEY)
    val targetHomeId: MutableLiveData<Int?> get() = _targetHomeId

    /**
     * Each new id replaces the previous source with a fresh VirtualHomeLiveData for that id.
     */
    val home: LiveData<VirtualHome?> = _targetHomeId.switchMap { homeId ->
        VirtualHomeLiveData(homeId)
    }

    private val _newName: MutableLiveData<String> = savedState.getLiveData(NAME_KEY)
    val newName: MutableLiveData<String> get() = _newName

    var timeZone: String? = null

    /**
     * An edited name, once set, takes precedence over the stored home's name.
     */
    val name get() = newName.value ?: home.value?.name
    val location get() = home.value?.description
    val users: List<VHAccount> get() = home.value?.accounts ?: emptyList()

    suspend fun fetch() {
        timeZone = queryTimeZone(GraphQLRepository)
    }

    private suspend fun queryTimeZone(repository: GraphQLRepository): String? {
        val preferences = App.instance?.storedPreferences
        // This reads the stored current home id, not targetHomeId. If no id is stored, the !!
        // throws and fetch fails.
        val homeId = preferences?.currentHomeId!!
        val query = TimeZoneQuery(homeId)
        val data = repository.performQuery(query)
        return data.home!!.timezone
    }

    companion object {
        private const val HOME_ID_KEY = "home_id"
        private const val NAME_KEY = "name"
    }
}

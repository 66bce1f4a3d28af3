/*
 * Loads and publishes graph rows for a home, one LiveData per row, driven by a selected DatePeriod
 * held in SavedStateHandle. A subclass supplies the list through refreshGraphsList;
 * startObservingGraphs then wraps each row in its own MutableLiveData, attaches the observer and
 * starts loading for the current time. getAllGraphUsageData runs one coroutine per row on an IO
 * scope, and each one posts its row back with a header and the Rendering state. The scope is
 * shared by all loads and is cancelled when the ViewModel is cleared.
 */
package nl.daldevio.android.energy.home.graph

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.apollographql.apollo3.api.Optional

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.GraphHeaderQuery
import nl.daldevio.android.energy.HomeTimeZones
import nl.daldevio.android.energy.TariffsUpdatedAtQuery
import nl.daldevio.android.energy.currentHomeNow
import nl.daldevio.android.energy.home.CacheKey
import nl.daldevio.android.energy.home.GraphHeaderCache
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.isSameDayAs
import nl.daldevio.android.energy.type.GraphHeaderQueryFlag
import nl.daldevio.android.networking.util.BaseUrl

import org.joda.time.DateTime

abstract class BaseGraphViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    var startMonth = 1
    protected var graphHeadersCache = GraphHeaderCache()
    abstract fun navigationStartDate(): String?

    companion object {
        private const val SAVED_STATE_TIME = "time"
    }

    private val _graphLiveData = MutableLiveData<List<GraphRowModel>>()
    val graphLiveData: LiveData<List<GraphRowModel>> = _graphLiveData

    /**
     * Reads the period back from the saved state, so a value written by updateTime shows up here
     * and survives recreation; before the first write it defaults to a period at the current
     * moment.
     */
    var time: StateFlow<DatePeriod> = savedState.getStateFlow(
        SAVED_STATE_TIME, DatePeriod(
            dateTime = DateTime.now()
        )
    )

    fun updateTime(newValue: DatePeriod) {
        savedState[SAVED_STATE_TIME] = newValue
    }

    /**
     * IO-bound scope owned by this ViewModel; a new request cancels its children, and onCleared
     * cancels the whole scope.
     */
    private val graphScope = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        graphScope.cancel()
        super.onCleared()
    }

    /**
     * One LiveData per row, in the same order as the list posted to graphLiveData; rebuilt by
     * startObservingGraphs.
     */
    internal var rowModelLiveDataList = emptyList<MutableLiveData<GraphRowModel>>()

    fun getAllGraphUsageData(time: DatePeriod) {
        // Cancels any loads still running from an earlier request, so that only this period's
        // loads keep running.
        graphScope.coroutineContext.cancelChildren()
        graphScope.launch {
            runCatching {
                // isToday holds for a Now period, or for a Day period whose date matches the
                // home's current day.
                val currentTime = time.periodType == PeriodType.Now

                // Load every graph row in parallel and wait for all of them
                rowModelLiveDataList.mapNotNull { it.value }.let { list ->
                    (list.indices).map { i ->
                        async {
                            loadGraphRow(
                                list = list,
                                index = i,
                                viewModel = this@BaseGraphViewModel,
                                time = time,
                                currentTime = currentTime,
                                isToday = currentTime || (time.periodType == PeriodType.Day && time.toDateTime()
                                    .isSameDayAs(currentHomeNow()))
                            )
                        }
                    }.awaitAll()
                }
            }.exceptionOrNull()?.let { e ->
                if(e !is CancellationException){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Loads the header of row [index] of [list] for [time] through the header cache (which asks the server for the
     * current and future periods every time) and publishes the row, ready to render, to its LiveData.
     */
    private suspend fun loadGraphRow(
        list: List<GraphRowModel>,
        index: Int,
        viewModel: BaseGraphViewModel,
        time: DatePeriod,
        currentTime: Boolean,
        isToday: Boolean
    ) {
        val row = list[index]
        // Without a current home id the row is left unchanged and nothing is posted.
        val homeId = App.instance?.storedPreferences?.currentHomeId ?: return
        val header = viewModel.graphHeadersCache.getCachedHeader(CacheKey(homeId, row.identifier, time, emptyList()))
        // getOrNull skips the post when the row list was replaced by a shorter one while this load
        // ran.
        viewModel.rowModelLiveDataList.getOrNull(index)?.postValue(
            row.copy(state = GraphRowModelState.Rendering, time = time, header = header)
        )
    }

    private suspend fun GraphQLRepository.queryGraphHeader(
        homeId: Int,
        graphId: String,
        period: String,
        flags: List<GraphHeaderQueryFlag>? = null
    ): GraphHeaderQuery.Data.Home.Graph.Header? {
        val query = GraphHeaderQuery(
            homeId = homeId,
            graphIdentifier = graphId,
            period = period,
            flags = Optional.presentIfNotNull(flags)
        )
        return performQuery(query).home?.graph?.header
    }

    private suspend fun GraphQLRepository.getTariffUpdateAt(): TariffsUpdatedAtQuery.Data.Home? {
        val query = TariffsUpdatedAtQuery(App.instance?.storedPreferences?.currentHomeId!!)
        return performQuery(query).home
    }

    internal fun refreshGraphsList(graphModels: List<GraphRowModel>) {
        _graphLiveData.postValue(graphModels)
    }

    fun startObservingGraphs(
        owner: LifecycleOwner,
        observer: Observer<GraphRowModel>
    ) {
        // Detaches the owner from the old row LiveData objects first, so the observer is not
        // attached twice after the list is rebuilt.
        rowModelLiveDataList.forEach {
            it.removeObservers(owner)
        }
        // If no graph list has been posted yet, the previous row LiveData objects are kept and
        // observed again.
        rowModelLiveDataList = graphLiveData.value?.map {
            MutableLiveData<GraphRowModel>().apply { value = it }
        } ?: rowModelLiveDataList
        rowModelLiveDataList.forEach {
            it.observe(owner, observer)
        }
        // Loads run straight away with the period currently held in saved state.
        getAllGraphUsageData(time.value)
    }

    fun stopObservingGraphs(owner: LifecycleOwner) {
        _graphLiveData.removeObservers(owner)
        rowModelLiveDataList.forEach {
            it.removeObservers(owner)
        }
    }

    fun maxHistory(): DateTime {
        return navigationStartDate()?.let {
            // withZoneRetainFields keeps the parsed clock fields and only swaps the zone, so a
            // parsed midnight stays midnight in the home's time zone.
            DateTime.parse(it).withZoneRetainFields(HomeTimeZones.getCachedCurrentHomeTimeZone())
        } ?: currentHomeNow().minusYears(1)
    }

    fun renderUrlForTime(): String {
        return BaseUrl.graphRender
    }

}

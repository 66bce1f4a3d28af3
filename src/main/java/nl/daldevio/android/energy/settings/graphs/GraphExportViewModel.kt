/*
 * Holds the export screen state: the chosen resolution, the date range and the exportable graphs
 * of the current home. fetch queries GraphQL for the stored home and, when a home comes back,
 * fills the time zone, graph list and date bounds, so it must finish before selectedGraph or the
 * dates are read. The resolution lives in LiveData, and fillResolutionDialog writes the dialog
 * pick back through selectResolution before calling the caller's listener.
 */
package nl.daldevio.android.energy.settings.graphs

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.GraphExportQuery
import nl.daldevio.android.energy.currentHomeNow
import nl.daldevio.android.energy.io.export.GraphExportType
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

import org.joda.time.DateTime

class GraphExportViewModel : ViewModel() {
    var timeZone: String? = ""

    var minDate = DateTime()

    var dataStartDate: DateTime? = null

    var startDate = DateTime()

    var endDate = DateTime()

    var graphToExport: String? = null

    var graphs: List<GraphExportQuery.Data.Home.Graph> = listOf()

    private val mutableSelectedResolution = MutableLiveData<GraphExportResolution>()

    val selectedResolution: LiveData<GraphExportResolution> = mutableSelectedResolution

    /**
     * Reads the current LiveData value, which init sets to FullDay before any caller can read it.
     */
    val resolution get() = selectedResolution.value

    init {
        // Initialize default selected item.
        mutableSelectedResolution.value = GraphExportResolution.FullDay
    }

    /**
     * Throws NoSuchElementException when no graph identifier equals graphToExport, including when
     * graphToExport is null or graphs is still empty before fetch.
     */
    fun selectedGraph() = graphs.first { it.identifier == graphToExport }

    fun selectResolution(item: GraphExportResolution) {
        mutableSelectedResolution.value = item
    }

    fun fillResolutionDialog(
        builder: AlertDialog.Builder,
        context: Context,
        listener: (DialogInterface, GraphExportResolution) -> Unit
    ) {
        // The !! holds because init always sets a value; the index is the position in values(),
        // matching the label order from toStringArray.
        val currentSelectedIndex =
            selectedResolution.value!!.let { GraphExportResolution.values().indexOf(it) }

        builder.setSingleChoiceItems(
            GraphExportResolution.toStringArray(context),
            currentSelectedIndex
        ) { di, index ->
            selectResolution(GraphExportResolution.values()[index])

            // Runs after selectResolution, so the listener already sees the new value in
            // selectedResolution.
            listener(di, GraphExportResolution.values()[index])
        }
    }

    /**
     * Four graph types map directly; any other type falls back to the WiFi device type, and null
     * comes back when neither matches, such as an unmapped type with no device type.
     */
    fun convertToExport(type: GraphType, deviceType: WiFiDeviceType? = null): GraphExportType? =
        when (type) {
            GraphType.GAS -> GraphExportType.Gas
            GraphType.MAIN_CONNECTION -> GraphExportType.Power
            GraphType.WATER -> GraphExportType.WaterMeter
            GraphType.BATTERY -> GraphExportType.Battery
            else -> when (deviceType) {
                WiFiDeviceType.EnergyMeter -> GraphExportType.EnergyMeter
                WiFiDeviceType.EnergySocket -> GraphExportType.EnergySocket
                else -> null
            }
        }

    suspend fun fetch() {
        // Throws if the app, its preferences or the current home id is missing; a null home leaves
        // every field as it was.
        queryGraphExport(GraphQLRepository, App.instance!!.storedPreferences!!.currentHomeId!!)?.let {
            timeZone = it.timezone
            dataStartDate = it.navigationStartDate

            // Keeps only graphs whose source allows export and has at least one used device,
            // sorted by name.
            graphs = it.graphs
                .filter { graph -> graph.source.supportsDataExport && graph.source.usedDevices.isNotEmpty() }
                .sortedBy { graph -> graph.name }

            // Without a navigation start date, the earliest selectable date is one year before
            // now.
            minDate = dataStartDate ?: currentHomeNow().minusYears(1)

            // endDate is the first of the current month at midnight, and startDate is one month
            // before it, so a call on the 17th selects the whole previous month.
            endDate = currentHomeNow()
                .withTimeAtStartOfDay()
                .withDayOfMonth(1)

            startDate = endDate.minusMonths(1)
        }
    }

    private suspend fun queryGraphExport(
        repository: GraphQLRepository,
        homeId: Int
    ): GraphExportQuery.Data.Home? {
        val query = GraphExportQuery(homeId = homeId)

        return repository.performQuery(query).home
    }

}

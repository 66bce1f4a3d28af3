/*
 * Describes one graph row as a Serializable data class: the main graph and subgraphs it draws, the
 * devices and measurement types it reads, how values are formatted, its period and home time zone,
 * and a loading state. The derived members read only devices, time and supportsLiveData.
 */
package nl.daldevio.android.energy.home.graph

import java.io.Serializable
import nl.daldevio.android.energy.HomeTimeZones
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType
import org.joda.time.DateTimeZone

/**
 * state, title, titleRes, url, time and header are var, so changing them after creation also
 * changes the generated equals and hashCode.
 */
data class GraphRowModel(
    val identifier: String,
    var state: GraphRowModelState = GraphRowModelState.Initializing,
    val graphType: GraphType = GraphType.MAIN_CONNECTION,
    val graphIcon: Icon = Icon.OTHER,
    val mainGraph: GraphReference? = null,
    val subgraphs: List<GraphReference> = emptyList(),
    val renderFlags: Set<GraphRenderFlag> = emptySet(),
    val valueFormatter: ValueFormatter<*>? = null,
    val value: Any? = null,
    var title: String? = null,
    var titleRes: Int? = null,
    val devices: List<Pair<String, MeasurementType?>> = emptyList(),
    var url: String? = null,
    var time: DatePeriod? = null,
    val homeTimeZone: DateTimeZone = HomeTimeZones.defaultTimeZone,
    val startMonth: Int = 0,
    val supportsLiveData: Boolean = false,
    val scalingSize: GraphScalingSize = GraphScalingSize.Medium,
    var header: GraphHeaderApp? = null,
    val showErrorIndicator: Boolean = false,
    val country: String? = null
) : Serializable {
    /**
     * Comes from the first device pair only and is null when devices is empty.
     */
    val deviceId: String? get() = devices.firstOrNull()?.first
    /**
     * False only when the period type is Now and live data is unsupported; a null time counts as
     * renderable.
     */
    fun canBeRendered(): Boolean = time?.periodType != PeriodType.Now || this.supportsLiveData

    /**
     * Points to one graph by identifier and lists the devices it draws from.
     */
    data class GraphReference(
        val identifier: String,
        val name: String?,
        val type: GraphType,
        val usedDevices: List<UsedDevice>
    ) : Serializable {
        data class UsedDevice(val deviceIdentifier: String, val measurementType: MeasurementType?) :
            Serializable
    }
}

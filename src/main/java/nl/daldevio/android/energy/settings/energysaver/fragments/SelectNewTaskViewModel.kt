/*
 * Loads, for one device in the current home, which kinds of energy-saver task it supports and
 * whether it already has a solar task, for the task-picking screen. The caller sets
 * deviceIdentifier, then fetch runs SelectNewTaskQuery for the stored current home and copies the
 * answer into private fields. deviceSupportsTaskType, solarTaskExists and
 * getIdentifierForExistingSolarTask read those fields afterwards. Until fetch has filled them,
 * every support flag is false, both identifiers are null and deviceName holds the generic device
 * string.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.SelectNewTaskQuery
import nl.daldevio.android.energy.SelectNewTaskQuery.Data.Home.Device.Companion.asTaskDevice
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.energy.util.location.getTariffDrawable
import nl.daldevio.android.shared.context.AppContext

class SelectNewTaskViewModel : BaseViewModel() {
    /**
     * Must be set before fetch runs, because it is sent as the query's deviceId.
     */
    var deviceIdentifier: String = ""

    var deviceName: String = AppContext.appContext.getString(R.string.device)
        private set
    var hasEnergyPlus: Boolean = false
        private set

    /**
     * Computed on each read from currencyCode, so it follows the currency only after fetch; before
     * that getTariffDrawable receives null.
     */
    val tariffDrawable: Int
        get() = getTariffDrawable(currencyCode)

    private var currencyCode: CurrencyCode? = null
    private var supportsTimerTask = false
    private var supportsSolarTask = false
    private var supportsMeasurementTask = false
    private var supportsTariffTask = false
    private var supportHomeConnectSolarTask = false
    private var supportHomeConnectTariffTask = false
    private var solarTaskIdentifier: String? = null
    private var homeConnectSolarTaskIdentifier: String? = null

    fun solarTaskExists(taskType: TaskType): Boolean {
        return getIdentifierForExistingSolarTask(taskType) != null
    }

    /**
     * Only the two solar task types map to a stored identifier; for example, TariffTask always
     * yields null even if the device has such a task.
     */
    fun getIdentifierForExistingSolarTask(taskType: TaskType): String? {
        return when (taskType) {
            TaskType.SolarTask -> solarTaskIdentifier
            TaskType.HomeConnectSolarTask -> homeConnectSolarTaskIdentifier
            else -> null
        }
    }

    /**
     * The when has no else branch and is returned as a value, so it must cover every TaskType; a
     * new enum value will not compile here until it is handled.
     */
    fun deviceSupportsTaskType(taskType: TaskType): Boolean {
        return when (taskType) {
            TaskType.TimerTask -> supportsTimerTask
            TaskType.SolarTask -> supportsSolarTask
            TaskType.MeasurementTask -> supportsMeasurementTask
            TaskType.TariffTask -> supportsTariffTask
            TaskType.HomeConnectSolarTask -> supportHomeConnectSolarTask
            TaskType.HomeConnectTariffTask -> supportHomeConnectTariffTask
            TaskType.UNKNOWN__ -> false
        }
    }

    override suspend fun fetch() {
        // currentHomeId is forced non-null, so fetch throws if there is no app instance, no stored
        // preferences or no current home id.
        val selectNewTaskData = GraphQLRepository.querySelectNewTask(
            homeId = App.instance?.storedPreferences?.currentHomeId!!,
            deviceIdentifier = deviceIdentifier
        )

        selectNewTaskData.run {
            this@SelectNewTaskViewModel.hasEnergyPlus = this@run.hasEnergyPlus
            currencyCode = this@run.currency

            // The device name is only replaced when the home returns a device
            device?.let { deviceName = it.name ?: "" }
            // When the device is absent or asTaskDevice yields null, the support flags and
            // identifiers keep their earlier values.
            device?.asTaskDevice()?.run {
                this@SelectNewTaskViewModel.supportsTimerTask = this.supportsTimerTask
                this@SelectNewTaskViewModel.supportsSolarTask = this.supportsSolarTask
                this@SelectNewTaskViewModel.supportsMeasurementTask = this.supportsMeasurementTask
                this@SelectNewTaskViewModel.supportsTariffTask = this.supportsTariffTask
                supportHomeConnectSolarTask = this.supportsHomeConnectSolarTask
                supportHomeConnectTariffTask = this.supportsHomeConnectTariffTask
                // Only the first task of each solar type is kept; the identifier becomes null when
                // the device has none.
                solarTaskIdentifier = this.tasks.find {
                    it.type == TaskType.SolarTask
                }?.identifier
                homeConnectSolarTaskIdentifier = this.tasks.find {
                    it.type == TaskType.HomeConnectSolarTask
                }?.identifier
            }
        }
    }

    /**
     * The !! on home makes the query throw when the response carries no home, so fetch never reads
     * a missing home.
     */
    private suspend fun GraphQLRepository.querySelectNewTask(homeId: Int, deviceIdentifier: String) =
        performQuery<SelectNewTaskQuery, SelectNewTaskQuery.Data>(
            SelectNewTaskQuery(
                homeId = homeId,
                deviceId = deviceIdentifier
            )
        ).home!!
}

/*
 * Backs the screen that edits one solar-timed task for a Home Connect device, keeping the editable
 * values in a task builder held in saved state. fetch fills that builder and the display fields,
 * reading a task template when the builder has no task id and the stored task otherwise. The user
 * changes the start and end hours through the setters; isValid checks them and
 * updateScheduleWindow re-reads the template to refresh the finish times. hasChanged compares the
 * builder with the task fetched last, and the create, update and remove calls each send a GraphQL
 * mutation built from the builder.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.homeConnectSolarTask

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import com.apollographql.apollo3.api.Optional

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.CreateHomeConnectSolarTaskMutation
import nl.daldevio.android.energy.FetchHomeConnectSolarTaskQuery
import nl.daldevio.android.energy.FetchHomeConnectSolarTaskQuery.Data.Home.Device.Companion.asIntegrationDevice
import nl.daldevio.android.energy.FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.Details.Companion.asHomeConnectDeviceDetails
import nl.daldevio.android.energy.FetchHomeConnectSolarTaskQuery.Data.Home.Task.Companion.asHomeConnectSolarTask
import nl.daldevio.android.energy.GetHomeConnectSolarTaskScheduleWindowQuery
import nl.daldevio.android.energy.GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.Device.Companion.asIntegrationDeviceTaskDevice
import nl.daldevio.android.energy.GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.Device.Companion.asTaskDevice
import nl.daldevio.android.energy.GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.Details.Companion.asHomeConnectDeviceDetails
import nl.daldevio.android.energy.GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.TaskDeviceDevice.TaskTemplate.Companion.asHomeConnectSolarTask
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.RemoveHomeConnectSolarTaskMutation
import nl.daldevio.android.energy.UpdateHomeConnectSolarTaskMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.settings.energysaver.fragments.formatAsTwoDigitHour
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingViewModel
import nl.daldevio.android.energy.type.TaskFilterInput
import nl.daldevio.android.energy.type.TaskTemplateQuery
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.util.SavedStateProperty

import org.joda.time.DateTime

class HCSolarTaskEditingViewModel(savedState: SavedStateHandle) : TaskEditingViewModel() {

    /**
     * Backed by the SavedStateHandle through SavedStateProperty, with a new HCSolarTaskBuilder as
     * the initial value.
     */
    override val taskBuilder: HCSolarTaskBuilder by SavedStateProperty(savedState, HCSolarTaskBuilder())
    /**
     * Hours 7 through 22 inclusive, so 16 entries.
     */
    val validHours: List<Int> by lazy { (7..22).toList() }
    /**
     * mapNotNull drops any hour that formatAsTwoDigitHour returns null for, so positions match
     * validHours only while every hour formats.
     */
    val formattedValidHours: List<String> by lazy {
        validHours.mapNotNull {
            formatAsTwoDigitHour(
                it,
            )
        }
    }
    /**
     * Written as "HH:mm" by both fetch branches and by updateScheduleWindow; null when the
     * response has no schedule window.
     */
    var earliestFinishTime: String? = null
    var latestFinishTime: String? = null
    /**
     * Set only by the existing-task branch of fetch; while it is null, hasChanged returns false.
     */
    private var oldTask: FetchHomeConnectSolarTaskQuery.Data? = null
    /**
     * These display strings start empty and can become null after fetch if the server sends no
     * value.
     */
    var programDuration: String? = ""
    var deviceName: String? = ""
    var status: String? = ""
    var selectedProgram: String? = ""

    /**
     * Uses the DateTime's own zone and a 24-hour clock, so 2:05 PM becomes "14:05"; a null date
     * gives null.
     */
    private fun formatDate(date: DateTime?): String? {
        return date?.toString("HH:mm")
    }

    /**
     * Proposed hours take precedence over the builder's. Start 9 with end 9 gives false, and start
     * 9 with no end gives true, because a missing hour never fails the check.
     */
    fun isValid(newStartHour: Int? = null, newEndHour: Int? = null): Boolean {
        val startHour = newStartHour ?: taskBuilder.startHour
        val endHour = newEndHour ?: taskBuilder.endHour
        return startHour == null || endHour == null || (startHour < endHour)
    }

    /**
     * isEnabled comes from the base class; when it is false, the disabled text replaces the device
     * title.
     */
    fun getTaskDescription(context: Context): String {
        return if (!isEnabled) context.getString(R.string.disabled) else
            context.getString(R.string.home_connect_solar_task_title, deviceName)
    }

    val startHour: Int? get() = taskBuilder.startHour

    fun setStartHour(newValue: Int) {
        taskBuilder.startHour = newValue
    }

    val endHour: Int? get() = taskBuilder.endHour

    fun setEndHour(newValue: Int) {
        taskBuilder.endHour = newValue
    }

    /**
     * The check compares time strings, so a change counts only if the builder's string form
     * differs from the server's. For a new task oldTask is null, so this is always false.
     */
    override fun hasChanged(): Boolean {
        val task =
            oldTask?.home?.task?.asHomeConnectSolarTask() ?: return false

        return task.isEnabled != taskBuilder.isEnabled ||
            task.startTimeCondition?.time != taskBuilder.startHourString ||
            task.endTimeCondition?.time != taskBuilder.endHourString
    }

    override suspend fun fetch() {
        val taskId = taskBuilder.taskId
        val deviceId = taskBuilder.deviceId
        // A null taskId means a new task, so defaults come from the task template instead of a
        // stored task.
        if (taskId == null) {
            val result = templateHomeConnect(GraphQLRepository, deviceId)
            val taskTemplate =
                result.home?.device?.asTaskDevice()?.taskTemplate?.asHomeConnectSolarTask()
            // The device name is set even when the template cannot be cast to a solar task.
            result.home?.device?.let { deviceName = it.name }
            taskTemplate?.let { task ->
                taskBuilder.startHourString = task.startTimeCondition?.time
                taskBuilder.endHourString = task.endTimeCondition?.time
                earliestFinishTime = formatDate(task.scheduleWindow?.finishesAtMin)
                latestFinishTime = formatDate(task.scheduleWindow?.finishesAtMax)
            }
            val device = result.home?.device
            // Each cast in the chain yields null if the device is not of that kind, and then the
            // status fields keep their earlier values.
            val deviceStatus =
                device?.asTaskDevice()?.asIntegrationDeviceTaskDevice()?.details?.asHomeConnectDeviceDetails()

            deviceStatus?.let {
                status = it.displayStatus
                selectedProgram = it.selectedProgram?.displayName
                programDuration = it.selectedProgram?.displayDuration
            }
        } else {
            // fetchHomeConnect takes the task id from the builder itself; only the device id is
            // passed in.
            val result = fetchHomeConnect(GraphQLRepository, deviceId)
            // Stored before the null checks below, so hasChanged compares against this response
            // even if its task is missing.
            oldTask = result

            val task = result.home?.task?.asHomeConnectSolarTask()
            // If the home has no device, deviceName becomes null rather than keeping its earlier
            // value.
            result.home?.let { deviceName = it.device?.name }
            task?.let {
                // isEnabled is copied only for an existing task, so a new task keeps the builder's
                // own value.
                taskBuilder.isEnabled = it.isEnabled
                taskBuilder.startHourString = it.startTimeCondition?.time
                taskBuilder.endHourString = it.endTimeCondition?.time
                earliestFinishTime = formatDate(it.scheduleWindow?.finishesAtMin)
                latestFinishTime = formatDate(it.scheduleWindow?.finishesAtMax)
            }
            val device = result.home?.device
            val deviceStatus =
                device?.asIntegrationDevice()?.details?.asHomeConnectDeviceDetails()
            deviceStatus?.let {
                status = it.displayStatus
                programDuration = it.selectedProgram?.displayDuration
                selectedProgram = it.selectedProgram?.displayName
            }
        }
    }

    private suspend fun fetchHomeConnect(
        repository: GraphQLRepository,
        deviceId: String,
    ): FetchHomeConnectSolarTaskQuery.Data {
        // The !! throws a NullPointerException when there is no App instance or no stored home id.
        val currentHomeId = App.instance?.storedPreferences?.currentHomeId!!
        // fetch calls this only when taskId is non-null, so the fallback is not reached from
        // fetch.
        val taskFilterInput = TaskFilterInput(taskBuilder.taskId ?: "")
        return repository.performQuery(
            FetchHomeConnectSolarTaskQuery(
                currentHomeId,
                taskFilterInput,
                deviceId,
            ),
        )
    }

    /**
     * Re-runs the template query with the builder's current schedule-window input, so the finish
     * times follow edited hours. Nothing changes when no solar template or no window comes back.
     */
    suspend fun updateScheduleWindow() {
        val deviceId = taskBuilder.deviceId
        val result = templateHomeConnect(GraphQLRepository, deviceId)
        val taskTemplate =
            result.home?.device?.asTaskDevice()?.taskTemplate?.asHomeConnectSolarTask()
        taskTemplate?.let { task ->
            task.scheduleWindow?.let {
                latestFinishTime = formatDate(it.finishesAtMax)
                earliestFinishTime = formatDate(it.finishesAtMin)
            }
        }
    }

    private suspend fun templateHomeConnect(
        repository: GraphQLRepository,
        deviceId: String,
    ): GetHomeConnectSolarTaskScheduleWindowQuery.Data {
        val currentHomeId = App.instance?.storedPreferences?.currentHomeId!!
        return repository.performQuery(
            GetHomeConnectSolarTaskScheduleWindowQuery(
                currentHomeId,
                deviceId,
                TaskTemplateQuery(TaskType.HomeConnectSolarTask),
                Optional.presentIfNotNull(taskBuilder.buildScheduleWindowInput()),
            ),
        )
    }

    override suspend fun createTask() {
        // The mutation result is discarded; a failure propagates as whatever performMutation
        // throws.
        createHCSolarTask(GraphQLRepository)
    }

    private suspend fun createHCSolarTask(repository: GraphQLRepository):
        CreateHomeConnectSolarTaskMutation.Data {
            return repository.performMutation(
                CreateHomeConnectSolarTaskMutation(
                    taskBuilder.buildForCreate(),
                ),
            )
        }

    override suspend fun updateTask() {
        updateHCSolarTask(GraphQLRepository)
    }

    private suspend fun updateHCSolarTask(repository: GraphQLRepository):
        UpdateHomeConnectSolarTaskMutation.Data {
            return repository.performMutation(
                UpdateHomeConnectSolarTaskMutation(
                    taskBuilder.buildForUpdate(),
                ),
            )
        }

    override suspend fun removeTask() {
        removeHCSolarTask(GraphQLRepository)
    }

    private suspend fun removeHCSolarTask(repository: GraphQLRepository):
        RemoveHomeConnectSolarTaskMutation.Data {
            return repository.performMutation(
                RemoveHomeConnectSolarTaskMutation(
                    taskBuilder.buildForRemove(),
                ),
            )
        }
}

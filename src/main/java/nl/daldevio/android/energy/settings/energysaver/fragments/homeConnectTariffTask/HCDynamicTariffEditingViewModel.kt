/*
 * A view model that loads, edits and saves a Home Connect tariff task over GraphQL. fetch runs one
 * of two queries: without a taskId it loads a task template with its execution plan; with a taskId
 * it loads the stored task and keeps it in oldTask for hasChanged. Both paths pass their results
 * to parseFetchedDevice and parseFetchedTask, which fill the display fields and copy enabled state
 * and hours into taskBuilder. updateExecutionPlan re-queries only the plan from the builder's
 * current values. createTask, updateTask and removeTask each send one mutation built by
 * taskBuilder.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.homeConnectTariffTask

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.apollographql.apollo3.api.Optional
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.CreateHomeConnectTariffTaskMutation
import nl.daldevio.android.energy.FetchHomeConnectTariffTaskQuery
import nl.daldevio.android.energy.FetchHomeConnectTariffTaskQuery.Data.Home.Task.Companion.asHomeConnectTariffTask
import nl.daldevio.android.energy.FetchHomeConnectTariffTaskQuery.Data.Home.Task.Companion.homeConnectTariffTask
import nl.daldevio.android.energy.GetHomeConnectTariffExecutionPlanQuery
import nl.daldevio.android.energy.GetHomeConnectTariffExecutionPlanQuery.Data.Home.Device.TaskTemplate.Companion.asHomeConnectTariffTask
import nl.daldevio.android.energy.GetHomeConnectTariffExecutionPlanQuery.Data.Home.Device.TaskTemplate.Companion.homeConnectTariffTask
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.RemoveHomeConnectTariffTaskMutation
import nl.daldevio.android.energy.UpdateHomeConnectTariffTaskMutation
import nl.daldevio.android.energy.currentHomeNow
import nl.daldevio.android.energy.fragment.HomeConnectTariffDevice
import nl.daldevio.android.energy.fragment.HomeConnectTariffDevice.Companion.asIntegrationDevice
import nl.daldevio.android.energy.fragment.HomeConnectTariffTask
import nl.daldevio.android.energy.fragment.IntegrationDeviceHomeConnectTariffDevice.Details.Companion.asHomeConnectDeviceDetails
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.settings.energysaver.fragments.ButtonRowBinder.WhichButton
import nl.daldevio.android.energy.settings.energysaver.fragments.ExecutionPlanData
import nl.daldevio.android.energy.settings.energysaver.fragments.WhichDays
import nl.daldevio.android.energy.settings.energysaver.fragments.parseTwoDigitHour
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingViewModel
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.TaskFilterInput
import nl.daldevio.android.energy.type.TaskTemplateQuery
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.util.SavedStateProperty
import nl.daldevio.android.energy.util.location.getTariffDrawable
import org.joda.time.DateTime

class HCDynamicTariffEditingViewModel(
    savedState: SavedStateHandle
) : TaskEditingViewModel() {

    /**
     * Read through SavedStateProperty with the saved state handle, falling back to a fresh
     * builder; the hour properties below and every query and mutation read from it.
     */
    override val taskBuilder: HCDynamicTariffTaskBuilder by SavedStateProperty(savedState, HCDynamicTariffTaskBuilder())
    /**
     * These start as empty strings. parseFetchedDevice sets deviceName to null when no device
     * comes back, and changes the three program fields only when Home Connect details are present.
     */
    var selectedProgram: String? = ""
    var programDuration: String? = ""
    var status: String? = ""
    var deviceName: String? = ""
    /**
     * Recomputed only when parseFetchedTask gets a non-null task; otherwise it keeps its last
     * value.
     */
    var programWillRunToday: Boolean = true

    private var currencyCode: CurrencyCode? = null
    /**
     * Set only on the existing-task path of fetch, so hasChanged stays false for a new task.
     */
    private var oldTask: FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask? = null

    var plannedStartTime: String? = null
    var plannedEndTime: String? = null

    /**
     * Both lists are cleared at the start of fetch and then replaced as whole lists. An absent
     * plan therefore leaves them empty after fetch, but unchanged after updateExecutionPlan.
     */
    private var executionPlanToday: MutableList<ExecutionPlanData> = mutableListOf()
    private var executionPlanTomorrow: MutableList<ExecutionPlanData> = mutableListOf()

    var selectedDay = WhichDays.Today

    val validHours: List<Int> by lazy { (0..23).toList() }

    /**
     * Each hour is padded to two digits, so 7 becomes "07:00" and 23 becomes "23:00".
     */
    val formattedValidHours: List<String> by lazy {
        validHours.map { String.format("%02d:00", it) }
    }

    /**
     * startHour and endHour store nothing themselves; reads and writes go straight to taskBuilder.
     */
    var startHour: Int
        get() = taskBuilder.startHour
        set(value) {
            taskBuilder.startHour = value
        }

    var endHour: Int
        get() = taskBuilder.endHour
        set(value) {
            taskBuilder.endHour = value
        }

    /**
     * Today maps to the left button and Tomorrow to the right; setSelectedDayFromButton below uses
     * the inverse mapping.
     */
    val selectedDayButton: WhichButton
        get() = when (selectedDay) {
            WhichDays.Today -> WhichButton.Left
            WhichDays.Tomorrow -> WhichButton.Right
        }

    fun setSelectedDayFromButton(button: WhichButton) {
        selectedDay = when (button) {
            WhichButton.Left -> WhichDays.Today
            WhichButton.Right -> WhichDays.Tomorrow
        }
    }

    /**
     * Returns the list currently held for the chosen day. A later fetch or updateExecutionPlan
     * assigns new lists, so callers must read this property again to see new data.
     */
    val selectedExecutionPlan: List<ExecutionPlanData>
        get() = when (selectedDay) {
            WhichDays.Today -> executionPlanToday
            WhichDays.Tomorrow -> executionPlanTomorrow
        }

    /**
     * Before any fetch, currencyCode is null and this is passed to getTariffDrawable as is.
     */
    val tariffDrawable: Int
        get() = getTariffDrawable(currencyCode)

    // Only an existing task can have changed; compares enabled state and the start/end hours.
    override fun hasChanged(): Boolean {
        // Takes the hour part of the stored time, so "07:30" gives 7. An unparsable or missing
        // time gives null, which never equals the builder's Int hour and so counts as a change.
        val oldStartHour = oldTask?.startTimeCondition?.time?.split(":")?.first()?.toIntOrNull()
        val oldEndHour = oldTask?.endTimeCondition?.time?.split(":")?.first()?.toIntOrNull()
        return oldTask?.let {
            it.isEnabled != taskBuilder.isEnabled ||
                oldStartHour != taskBuilder.startHour ||
                oldEndHour != taskBuilder.endHour
        } ?: false
    }

    /**
     * A start of 14:05 in the DateTime's own zone gives "14:05"; a null date gives null.
     */
    private fun formatDate(date: DateTime?): String? = date?.toString("HH:mm")

    fun getTaskDescription(context: Context): String {
        return if (!taskBuilder.isEnabled) {
            context.getString(R.string.disabled)
        } else {
            // deviceName may still be null here, and the last format argument is always an empty
            // string.
            context.getString(R.string.measurement_task_description_tariff, deviceName, "")
        }
    }

    /**
     * The start hour must be strictly less than the end hour, so 22 to 6 and 8 to 8 both fail. The
     * optional arguments let a caller test a proposed hour before storing it.
     */
    fun isValid(newStartHour: Int? = null, newEndHour: Int? = null): Boolean =
        (newStartHour ?: taskBuilder.startHour) < (newEndHour ?: taskBuilder.endHour)

    override suspend fun fetch() {
        val taskId = taskBuilder.taskId

        // Clearing first means a failed or empty response leaves no plan from an earlier load.
        executionPlanTomorrow.clear()
        executionPlanToday.clear()

        // Without a taskId this is a new task: the template query reads the builder's current
        // values.
        if (taskId == null) {
            val response = GraphQLRepository.queryExecutionPlanFetch()
            val home: GetHomeConnectTariffExecutionPlanQuery.Data.Home? = response?.home

            currencyCode = home?.currency

            parseFetchedDevice(home?.device)
            val task = home?.device?.taskTemplate?.asHomeConnectTariffTask()?.homeConnectTariffTask()

            parseFetchedTask(task)
            return
        }

        val home: FetchHomeConnectTariffTaskQuery.Data.Home? = GraphQLRepository.queryHomeConnectTariffTaskFetch()

        // Assigned before parseFetchedTask copies the same task into the builder, so oldTask holds
        // the server state to compare against.
        oldTask = home?.task?.asHomeConnectTariffTask()

        currencyCode = home?.currency

        parseFetchedDevice(home?.device)
        val task = home?.task?.asHomeConnectTariffTask()?.homeConnectTariffTask()

        parseFetchedTask(task)
    }

    private fun parseFetchedDevice(device: HomeConnectTariffDevice?) {
        deviceName = device?.name

        device?.asIntegrationDevice()
            ?.details
            ?.asHomeConnectDeviceDetails()
            ?.let {
                selectedProgram = it.selectedProgram?.displayName
                programDuration = it.selectedProgram?.displayDuration
                status = it.displayStatus
            }
    }

    private fun parseFetchedTask(task: HomeConnectTariffTask?) {
        // A null task leaves the builder, the planned times and programWillRunToday untouched.
        if (task == null) return

        taskBuilder.isEnabled = task.isEnabled

        taskBuilder.setStartHourFromString(task.startTimeCondition?.time)
        taskBuilder.setEndHourFromString(task.endTimeCondition?.time)

        plannedStartTime = formatDate(task.schedulePeriod?.startsAt)
        plannedEndTime = formatDate(task.schedulePeriod?.finishesAt)

        // With now at 10:00, a start at 14:00 the same day gives true. A start at 01:00 the next
        // day, or at 09:00 today, gives false.
        val now = currentHomeNow()
        val startsAt = task.schedulePeriod?.startsAt
        // True only when the planned start lies later than now on the same calendar day. A missing
        // start always gives false.
        programWillRunToday = startsAt != null && startsAt.isAfter(now) &&
            startsAt.withZone(now.zone).toLocalDate() == now.toLocalDate()

        // Without an execution plan, the lists stay as fetch cleared them.
        task.schedulePeriod?.executionPlan?.let {
            executionPlanTomorrow = it.tomorrow.map {
                ExecutionPlanData.fromGraphQLObject(it)
            }.toMutableList()

            executionPlanToday = it.today.map {
                ExecutionPlanData.fromGraphQLObject(it)
            }.toMutableList()
        }
    }

    /**
     * The !! throws a NullPointerException when App.instance or its current home id is null. fetch
     * calls this only when taskId is non-null, so the "" fallback is not used there.
     */
    private suspend fun GraphQLRepository.queryHomeConnectTariffTaskFetch() =
        performQuery(
            FetchHomeConnectTariffTaskQuery(
                App.instance?.storedPreferences?.currentHomeId!!,
                TaskFilterInput(taskId = taskBuilder.taskId ?: ""),
                identifier = taskBuilder.deviceId
            )
        ).home

    /**
     * Refreshes only the planned times and both plan lists from a template query built from the
     * builder's current values. Currency, device fields and programWillRunToday stay as they were.
     * Nothing changes when the response has no schedulePeriod.
     */
    suspend fun updateExecutionPlan() {
        val response = GraphQLRepository.queryExecutionPlanFetch()
        val template = response?.home
            ?.device
            ?.taskTemplate
            ?.asHomeConnectTariffTask()
        template?.let { homeConnectTariffTask ->
            homeConnectTariffTask.schedulePeriod?.let { schedulePeriod ->
                plannedEndTime = formatDate(schedulePeriod.finishesAt)
                plannedStartTime = formatDate(schedulePeriod.startsAt)
                schedulePeriod.executionPlan?.let { executionPlan ->
                    executionPlanToday = executionPlan.today.map {
                        ExecutionPlanData.fromGraphQLObject(it)
                    }.toMutableList()
                    executionPlanTomorrow = executionPlan.tomorrow.map {
                        ExecutionPlanData.fromGraphQLObject(it)
                    }.toMutableList()
                }
            }
        }
    }

    /**
     * presentIfNotNull sends the builder's update input as absent when buildForUpdateExecutionPlan
     * returns null.
     */
    private suspend fun GraphQLRepository.queryExecutionPlanFetch() = performQuery(
        GetHomeConnectTariffExecutionPlanQuery(
            App.instance?.storedPreferences?.currentHomeId!!,
            taskBuilder.deviceId,
            TaskTemplateQuery(TaskType.HomeConnectTariffTask),
            Optional.presentIfNotNull(taskBuilder.buildForUpdateExecutionPlan())
        )
    )

    /**
     * Sends the create mutation built from taskBuilder; the response is not used.
     */
    override suspend fun createTask() {
        GraphQLRepository.mutateHomeConnectTariffTaskCreate()
    }

    private suspend fun GraphQLRepository.mutateHomeConnectTariffTaskCreate() =
        performMutation(
            CreateHomeConnectTariffTaskMutation(
                taskBuilder.buildForCreate()
            )
        )

    /**
     * Sends the update mutation built from taskBuilder; the response is not used.
     */
    override suspend fun updateTask() {
        GraphQLRepository.mutateHomeConnectTariffTaskUpdate()
    }

    private suspend fun GraphQLRepository.mutateHomeConnectTariffTaskUpdate() =
        performMutation(
            UpdateHomeConnectTariffTaskMutation(
                taskBuilder.buildForUpdate()
            )
        )

    /**
     * Sends the remove mutation built from taskBuilder; the response is not used.
     */
    override suspend fun removeTask() {
        GraphQLRepository.mutateHomeConnectTariffTaskRemove()
    }

    private suspend fun GraphQLRepository.mutateHomeConnectTariffTaskRemove() =
        performMutation(
            RemoveHomeConnectTariffTaskMutation(
                taskBuilder.buildForRemove()
            )
        )

}

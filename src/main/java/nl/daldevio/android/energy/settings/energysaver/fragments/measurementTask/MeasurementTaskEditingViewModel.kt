/*
 * Backs the screen that edits a task switching a device on or off when a measured watt value stays
 * above or below a threshold for some minutes. Every UI getter and setter reads or writes the
 * shared taskBuilder, so its state is all the view model holds about the task being edited. fetch
 * must run after init: it loads either a template (no taskId) or the stored task through
 * GraphQLRepository and fills the device fields, the graph sources and, for an existing task,
 * oldTask and the builder. validateInput gates saving, hasChanged compares the builder with
 * oldTask, and createTask, updateTask and removeTask turn the builder into GraphQL mutation
 * inputs.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.measurementTask

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.CreateMeasurementTaskMutation
import nl.daldevio.android.energy.FetchMeasurementTaskQuery
import nl.daldevio.android.energy.GetMeasurementTaskTemplateQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.RemoveMeasurementTaskMutation
import nl.daldevio.android.energy.UpdateMeasurementTaskMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.settings.energysaver.fragments.MeasurementTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingViewModel
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerType
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.toggle_button.ToggleButtonType
import nl.daldevio.android.energy.type.CreateMeasurementTaskInput
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.PowerState
import nl.daldevio.android.energy.type.RemoveMeasurementTaskInput
import nl.daldevio.android.energy.type.TaskFilterInput
import nl.daldevio.android.energy.type.UpdateMeasurementTaskInput
import nl.daldevio.android.energy.util.DynamicIntStep
import nl.daldevio.android.energy.util.SavedStateProperty
import nl.daldevio.android.energy.util.ValueGenerator
import nl.daldevio.android.energy.util.weekdayString
import nl.daldevio.android.energy.util.string.toPlaceholder
import nl.daldevio.android.shared.date.Weekday

class MeasurementTaskEditingViewModel(savedState: SavedStateHandle) : TaskEditingViewModel() {

    /**
     * Snapshot of the stored task as fetched. It is set only by fetch for an existing task and
     * cleared by init. While it is null, hasChanged reports false.
     */
    private var oldTask: FetchMeasurementTaskQuery.Data.Home.Task? = null

    /**
     * Delegated to SavedStateProperty with the SavedStateHandle and a new MeasurementTaskBuilder
     * as initial value. All edits go through this one builder.
     */
    override val taskBuilder: MeasurementTaskBuilder by SavedStateProperty(savedState, MeasurementTaskBuilder())

    /**
     * Each entry pairs a range with an int step. The ranges run from 0 to 30000 without gaps, and
     * 30000 is also the upper bound passed to ValueGenerator.intValues for wattValues.
     */
    private val wattSteps: List<DynamicIntStep> by lazy {
        listOf(
            DynamicIntStep(0..9, 1),
            DynamicIntStep(10..59, 5),
            DynamicIntStep(60..299, 20),
            DynamicIntStep(300..1999, 50),
            DynamicIntStep(2000..7999, 100),
            DynamicIntStep(8000..30000, 500),
        )
    }

    /**
     * Minute ranges from 1 to 480, matching the 1..480 bound used for timeValues.
     */
    private val timeSteps: List<DynamicIntStep> by lazy {
        listOf(
            DynamicIntStep(1..9, 1),
            DynamicIntStep(10..59, 5),
            DynamicIntStep(60..239, 60),
            DynamicIntStep(240..480, 240),
        )
    }

    /**
     * Filled from the fetched device. It is empty when the response has no device.
     */
    var deviceName: String = ""
        private set

    /**
     * Becomes Icon.UNKNOWN__ after a fetch whose response has no device icon.
     */
    var deviceIcon: Icon = Icon.OTHER
        private set

    /**
     * Only sources whose name, graphIdentifier and graphType are all non-null. It stays empty
     * until fetch has run.
     */
    var selectableSources: List<SelectableGraph> = emptyList()
        private set

    // Picker values, ordered from highest to lowest
    private val wattValues: List<Int> by lazy { ValueGenerator.intValues(wattSteps, -30000..30000).reversed() }
    /**
     * timeValuesAsString maps this same list in the same order. An index picked from those strings
     * therefore addresses the matching entry in setSelectedTimeFromIndex.
     */
    private val timeValues: List<Int> by lazy { ValueGenerator.intValues(timeSteps, 1..480).reversed() }

    /**
     * Clearing oldTask keeps a previously loaded task from being compared in hasChanged until
     * fetch loads the new one.
     */
    override fun init(deviceId: String, taskId: String?) {
        super.init(deviceId, taskId)
        oldTask = null
    }

    /**
     * Only the first failing check reports its string resource. Time range and days are required
     * only while the time section is shown.
     */
    override fun validateInput(valid: () -> Unit, invalid: (Int) -> Unit) {
        when {
            taskBuilder.graphIdentifier == null -> invalid(R.string.dialog_measurement_task_error_graph)
            taskBuilder.wattComparisonDirection == null -> invalid(R.string.dialog_measurement_task_error_watt_condition)
            shouldShowTimeSection() && (taskBuilder.enabledStartTime == null || taskBuilder.enabledEndTime == null) -> invalid(R.string.dialog_measurement_task_error_set_time_range)
            shouldShowTimeSection() && daysEnabled.isEmpty() -> invalid(R.string.dialog_measurement_task_error_set_days)
            else -> valid()
        }
    }

    fun setGraphSource(source: String) {
        taskBuilder.graphIdentifier = source
    }

    /**
     * Null when no source matches, for example before fetch or when the stored identifier is no
     * longer offered.
     */
    fun selectedGraphName(): String? = selectableSources.firstOrNull { it.identifier == taskBuilder.graphIdentifier }?.name

    fun selectedWattAsString(context: Context): String = context.getString(R.string.measurement_task_number_value_with_watt, taskBuilder.wattTriggerThreshold)

    /**
     * The index must lie within wattValues. Otherwise the list access throws
     * IndexOutOfBoundsException.
     */
    fun setSelectedWattFromIndex(index: Int) {
        taskBuilder.wattTriggerThreshold = wattValues[index]
    }

    fun getSelectedTimeAsString(context: Context) = timeAsString(taskBuilder.timeTriggerThreshold, context)

    /**
     * Below 60 the value is shown in minutes. From 60 on it is shown in whole hours by integer
     * division, so 240 gives 4 hours and 90 gives 1 hour.
     */
    private fun timeAsString(minutes: Int, context: Context): String = context.getString(
        R.string.measurement_task_time_duration, if (minutes < 60) {
            context.resources.getQuantityString(R.plurals.numberOfMinutes, minutes, minutes)
        } else {
            context.resources.getQuantityString(R.plurals.numberOfHours, minutes / 60, minutes / 60)
        }
    )

    fun setSelectedTimeFromIndex(index: Int) {
        taskBuilder.timeTriggerThreshold = timeValues[index]
    }

    /**
     * A null value means no comparison has been chosen yet, which validateInput rejects.
     */
    var measurementTrigger: MeasurementTrigger?
        get() = taskBuilder.wattComparisonDirection
        set(value) {
            taskBuilder.wattComparisonDirection = value
        }

    var daysEnabled: List<Weekday>
        get() = taskBuilder.daysEnabled
        set(items) {
            taskBuilder.daysEnabled = items
        }

    fun shouldShowTimeSection(): Boolean = taskBuilder.includeTimes

    fun setShowTimeSection(newValue: Boolean) {
        taskBuilder.includeTimes = newValue
    }

    /**
     * Throws for any actionOnTrigger other than POWER_ON or POWER_OFF, including null.
     */
    fun getActionOnTrigger(): ToggleButtonType {
        return when (taskBuilder.actionOnTrigger) {
            PowerState.POWER_ON -> ToggleButtonType.On
            PowerState.POWER_OFF -> ToggleButtonType.Off
            else -> throw IllegalStateException("Unknown device action found (${taskBuilder.actionOnTrigger})")
        }
    }

    fun setActionOnTrigger(type: ToggleButtonType) {
        taskBuilder.actionOnTrigger = when (type) {
            ToggleButtonType.On -> PowerState.POWER_ON
            ToggleButtonType.Off -> PowerState.POWER_OFF
        }
    }

    /**
     * Compares each editable field of the builder with the fetched task. Days are compared against
     * timerDaysEnabled() and the direction through toComparisonOperator(). Without a fetched task,
     * or when it cannot be read as a measurement task, the result is false.
     */
    override fun hasChanged(): Boolean {
        val task = oldTask?.let { with(FetchMeasurementTaskQuery.Data.Home.Task) { it.asMeasurementTask() } }
        val oldStartTrigger = TaskMomentTrigger.fromStartEndTimeCondition(task?.startTimeCondition)
        val oldEndTrigger = TaskMomentTrigger.fromStartEndTimeCondition(task?.endTimeCondition)
        if (task == null) return false
        val notChanged = task.isEnabled == isEnabled &&
                task.deviceAction == taskBuilder.actionOnTrigger &&
                task.measurementCondition.graphIdentifier == taskBuilder.graphIdentifier &&
                task.measurementCondition.operator == taskBuilder.wattComparisonDirection?.toComparisonOperator() &&
                task.measurementCondition.value == taskBuilder.wattTriggerThreshold &&
                task.measurementCondition.durationMinutes == taskBuilder.timeTriggerThreshold &&
                oldStartTrigger == taskBuilder.enabledStartTime &&
                oldEndTrigger == taskBuilder.enabledEndTime &&
                task.days == taskBuilder.timerDaysEnabled()
        return !notChanged
    }

    /**
     * Builds a readable sentence from the current builder. Parts not yet chosen are shown as
     * placeholders, so it can be shown while editing.
     */
    fun getTaskDescription(context: Context): String {
        if (!isEnabled) return context.getString(R.string.disabled)

        // Any other power state leaves the action part empty instead of throwing as
        // getActionOnTrigger does.
        val didDescription = when (taskBuilder.actionOnTrigger) {
            PowerState.POWER_ON -> context.getString(R.string.on)
            PowerState.POWER_OFF -> context.getString(R.string.off)
            else -> ""
        }
        val graphDescription: String = selectedGraphName() ?: context.getString(R.string.graph).toPlaceholder()
        val baseString = context.getString(
            R.string.measurement_task_description_action_graph,
            didDescription,
            graphDescription
        )
        // With no direction chosen, the threshold and duration are left out and a condition
        // placeholder follows the base text.
        var constantDescription = taskBuilder.wattComparisonDirection?.let {
            val wattAboveString = selectedWattAsString(context)
            val wattDurationString = timeAsString(taskBuilder.timeTriggerThreshold, context)
            "$baseString ${
                when (it) {
                    MeasurementTrigger.Above -> context.getString(R.string.measurement_task_description_above, wattAboveString)
                    MeasurementTrigger.Below -> context.getString(R.string.measurement_task_description_below, wattAboveString)
                }
            } $wattDurationString"
        } ?: "$baseString ${context.getString(R.string.condition).toPlaceholder()}"

        // The time range and weekdays are appended only while the time section is enabled.
        if (shouldShowTimeSection()) {
            val startTime = taskBuilder.enabledStartTime?.displayString(context) ?: context.getString(R.string.from).toPlaceholder()
            val endTime = taskBuilder.enabledEndTime?.displayString(context) ?: context.getString(R.string.to).toPlaceholder()
            val weekdays = weekdayString(context, daysEnabled)
            constantDescription = "$constantDescription ${context.getString(R.string.measurement_task_description_time, startTime, endTime, weekdays)}"
        }

        return constantDescription
    }

    /**
     * Calls the List<Weekday> extension with true as its second argument, and falls back to a days
     * placeholder when that returns null.
     */
    private fun weekdayString(context: Context, days: List<Weekday>): String {
        return days.weekdayString(context, true) ?: context.getString(R.string.days).toPlaceholder()
    }

    /**
     * Any trigger type other than From or To throws IllegalStateException.
     */
    fun saveTimeSelection(trigger: TaskMomentTrigger?, type: TaskMomentTriggerType) {
        when (type) {
            TaskMomentTriggerType.From -> taskBuilder.enabledStartTime = trigger
            TaskMomentTriggerType.To -> taskBuilder.enabledEndTime = trigger
            else -> throw IllegalStateException("Invalid type found: $type")
        }
    }

    fun getTriggerByType(type: TaskMomentTriggerType): TaskMomentTrigger? {
        return when (type) {
            TaskMomentTriggerType.From -> taskBuilder.enabledStartTime
            TaskMomentTriggerType.To -> taskBuilder.enabledEndTime
            else -> throw IllegalStateException("Trigger of type $type not available")
        }
    }

    /**
     * Shows a prompt to select a time while no start time is set. untilDescription does the same
     * for the end time.
     */
    fun fromDescription(context: Context) = taskBuilder.enabledStartTime?.displayString(context) ?: context.getString(R.string.measurement_task_select_a_time)

    fun untilDescription(context: Context) = taskBuilder.enabledEndTime?.displayString(context) ?: context.getString(R.string.measurement_task_select_a_time)

    /**
     * Same order as wattValues, so indexes from this list fit setSelectedWattFromIndex.
     */
    fun wattValuesAsString(context: Context) = wattValues.map { context.getString(R.string.measurement_task_number_value_with_watt, it) }

    fun timeValuesAsString(context: Context) = timeValues.map { timeAsString(it, context) }

    /**
     * A null taskId means a new task, so only the template is loaded and oldTask stays null. Both
     * paths need a current home id, and the !! throws NullPointerException when none is stored.
     */
    override suspend fun fetch() {
        val deviceId = taskBuilder.deviceId
        val taskId = taskBuilder.taskId
        if (taskId == null) {
            queryMeasurementTaskTemplate(GraphQLRepository, App.instance?.storedPreferences?.currentHomeId!!, deviceId).let { home ->
                deviceName = home.device?.name ?: ""
                deviceIcon = home.device?.icon ?: Icon.UNKNOWN__
                selectableSources = home.measurementTaskSources.filter { it.name != null && it.graphIdentifier != null && it.graphType != null }.map { SelectableGraph(it.graphIdentifier!!, it.name!!, it.graphType!!) }
            }
        } else {
            queryMeasurementTaskFetch(GraphQLRepository, App.instance?.storedPreferences?.currentHomeId!!, TaskFilterInput(taskId), deviceId).let { home ->
                deviceName = home.device?.name ?: ""
                deviceIcon = home.device?.icon ?: Icon.UNKNOWN__
                // Stored before the builder is filled from the same result, so hasChanged starts
                // out comparing equal data.
                oldTask = home.task
                home.task?.also {
                    taskBuilder.setFromQueryResult(it)
                }
                selectableSources = home.measurementTaskSources.filter { it.name != null && it.graphIdentifier != null && it.graphType != null }.map { SelectableGraph(it.graphIdentifier!!, it.name!!, it.graphType!!) }
            }
        }
    }

    /**
     * The !! throws NullPointerException when the response carries no home.
     */
    private suspend fun queryMeasurementTaskFetch(repo: GraphQLRepository, homeId: Int, filter: TaskFilterInput, deviceId: String) = repo.performQuery(FetchMeasurementTaskQuery(homeId, filter, deviceId)).home!!

    private suspend fun queryMeasurementTaskTemplate(repo: GraphQLRepository, homeId: Int, deviceId: String) = repo.performQuery(GetMeasurementTaskTemplateQuery(homeId, deviceId)).home!!

    /**
     * The input is built from the builder at the time of the call.
     */
    override suspend fun createTask() = mutateMeasurementTaskCreate(GraphQLRepository, taskBuilder.buildForCreate())

    private suspend fun mutateMeasurementTaskCreate(repo: GraphQLRepository, task: CreateMeasurementTaskInput) {
        repo.performMutation(CreateMeasurementTaskMutation(task))
    }

    /**
     * Sends the builder's update input, which for an existing task carries its taskId.
     */
    override suspend fun updateTask() = mutationMeasurementTaskUpdate(GraphQLRepository, taskBuilder.buildForUpdate())

    private suspend fun mutationMeasurementTaskUpdate(repo: GraphQLRepository, update: UpdateMeasurementTaskInput) {
        repo.performMutation(UpdateMeasurementTaskMutation(update))
    }

    /**
     * Builds the remove input from the builder and sends it as a removal mutation.
     */
    override suspend fun removeTask() = mutateMeasurementTaskRemove(GraphQLRepository, taskBuilder.buildForRemove())

    private suspend fun mutateMeasurementTaskRemove(repo: GraphQLRepository, remove: RemoveMeasurementTaskInput) {
        repo.performMutation(RemoveMeasurementTaskMutation(remove))
    }
}

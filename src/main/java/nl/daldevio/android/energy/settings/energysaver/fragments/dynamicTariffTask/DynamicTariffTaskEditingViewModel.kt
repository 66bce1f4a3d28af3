/*
 * Holds the editing state for a tariff-based task on one device and moves it between the screen
 * and a GraphQL backend. Every user edit is stored in taskBuilder, which is delegated to the saved
 * state, and most accessors here are thin views over that builder. fetch reads the device and task
 * ids from the builder: for an existing task it loads the task, both execution plans and the
 * builder, and otherwise it requests an execution template built from the current builder.
 * hasChanged compares the builder with the task that fetch last loaded. createTask, updateTask and
 * removeTask each build one mutation input from the builder and send it.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.dynamicTariffTask

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.CreateTariffTaskMutation
import nl.daldevio.android.energy.FetchTariffTaskQuery
import nl.daldevio.android.energy.FetchTariffTaskQuery.Data.Home.Task.Companion.asTariffTask
import nl.daldevio.android.energy.GetTariffExecutionTemplateQuery
import nl.daldevio.android.energy.GetTariffExecutionTemplateQuery.Data.Home.Device.TaskTemplate.Companion.asTariffTask
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.RemoveTariffTaskMutation
import nl.daldevio.android.energy.UpdateTariffTaskMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.settings.energysaver.fragments.ButtonRowBinder
import nl.daldevio.android.energy.settings.energysaver.fragments.ExecutionPlanData
import nl.daldevio.android.energy.settings.energysaver.fragments.parseTwoDigitHour
import nl.daldevio.android.energy.settings.energysaver.fragments.WhichDays
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingViewModel
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerType
import nl.daldevio.android.energy.type.CreateTariffTaskInput
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.RemoveTariffTaskInput
import nl.daldevio.android.energy.type.TaskFilterInput
import nl.daldevio.android.energy.type.TaskTemplateQuery
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.UpdateTariffTaskInput
import nl.daldevio.android.energy.util.SavedStateProperty
import nl.daldevio.android.energy.util.weekdayString
import nl.daldevio.android.energy.util.location.getTariffDrawable
import nl.daldevio.android.energy.util.string.toPlaceholder
import nl.daldevio.android.shared.date.Weekday

class DynamicTariffTaskEditingViewModel(
    savedState: SavedStateHandle,
) : TaskEditingViewModel() {

    var currencyCode: CurrencyCode? = null

    /**
     * Last task loaded by fetch. While it is null, hasChanged reports no change.
     */
    private var oldTask: FetchTariffTaskQuery.Data.Home.Task? = null

    var deviceName = ""

    var subtitle: String = ""

    /**
     * Chooses which of the two plans selectedExecutionPlan returns. It maps to the Left or Right
     * button in the day switcher.
     */
    var selectedDay = WhichDays.Today

    /**
     * Both plans are cleared at the start of fetch, so they stay empty when the response carries
     * no plan.
     */
    private var executionPlanToday: List<ExecutionPlanData> = emptyList()
    private var executionPlanTomorrow: List<ExecutionPlanData> = emptyList()

    /**
     * Delegated to SavedStateProperty with a new DynamicTariffTaskBuilder as the default. All
     * hours, days, duration and flags below read and write it.
     */
    override val taskBuilder: DynamicTariffTaskBuilder by SavedStateProperty(savedState, DynamicTariffTaskBuilder())

    /**
     * Durations from 1 to 23 hours, built once on the first getValidDurations call.
     */
    private val validDurationsLazy = lazy { (1..23).toList() }

    val tariffDrawable get() = getTariffDrawable(currencyCode)

    override fun init(deviceId: String, taskId: String?) {
        super.init(deviceId, taskId)
        // Drops the task from an earlier init so hasChanged cannot compare against it before fetch
        // runs again.
        oldTask = null
    }

    /**
     * Both checks apply only while the time section is shown, and the first failure wins: a
     * missing hour, then an empty day list. With the section hidden, input is always valid.
     */
    override fun validateInput(valid: () -> Unit, invalid: (message: Int) -> Unit) {
        return when {
            shouldShowTimeSection() && (taskBuilder.enabledStartHour == null || taskBuilder.enabledEndHour == null) -> {
                invalid(R.string.dialog_measurement_task_error_set_time_range)
            }

            shouldShowTimeSection() && daysEnabled.isEmpty() -> {
                invalid(R.string.dialog_measurement_task_error_set_days)
            }

            else -> {
                valid()
            }
        }
    }

    fun canSaveTimeSelection(trigger: TaskMomentTrigger?, type: TaskMomentTriggerType?): Boolean {
        // Takes the part before the first colon, so "07:30" gives 7. A null trigger or time gives
        // 0.
        val selectedHour = trigger?.time?.split(":")?.get(0)?.toInt() ?: 0
        // The result is negated. From or To can be saved only when the duration still fits; any
        // other type yields true here, so it returns false.
        return !when (type) {
            TaskMomentTriggerType.From -> {
                hasConflictingTimeSpanAndTimeSlot(
                    newStartTime = selectedHour
                )
            }

            TaskMomentTriggerType.To -> {
                hasConflictingTimeSpanAndTimeSlot(
                    newEndTime = selectedHour
                )
            }

            else -> true
        }
    }

    fun setStartOrEndHour(trigger: TaskMomentTrigger?, type: TaskMomentTriggerType?) {
        // Types other than From or To leave the builder untouched.
        val selectedHour = trigger?.time.parseTwoDigitHour()

        when (type) {
            TaskMomentTriggerType.From -> taskBuilder.enabledStartHour = selectedHour
            TaskMomentTriggerType.To -> taskBuilder.enabledEndHour = selectedHour
            else -> return
        }
    }

    /**
     * Sets both hours together without checking them against the program duration.
     */
    fun setTimeSlot(startTime: Int, endTime: Int) {
        taskBuilder.enabledStartHour = startTime
        taskBuilder.enabledEndHour = endTime
    }

    /**
     * After this, validateInput rejects the input while the time section is shown.
     */
    fun resetTimeSection() {
        taskBuilder.enabledStartHour = null
        taskBuilder.enabledEndHour = null
    }

    fun fromDescription(context: Context): String {
        return taskBuilder.formattedStartHour ?: context.getString(R.string.measurement_task_select_a_time)
    }

    fun untilDescription(context: Context): String {
        return taskBuilder.formattedEndHour ?: context.getString(R.string.measurement_task_select_a_time)
    }

    fun getStartHour(): Int? = taskBuilder.enabledStartHour

    fun getEndHour(): Int? = taskBuilder.enabledEndHour

    /**
     * Only From and To have a trigger. Any other type throws.
     */
    fun getTriggerByType(type: TaskMomentTriggerType): TaskMomentTrigger? = when (type) {
        TaskMomentTriggerType.From -> taskBuilder.getStartHourTrigger()
        TaskMomentTriggerType.To -> taskBuilder.getEndHourTrigger()
        else -> throw IllegalStateException("Trigger of type $type not available")
    }

    /**
     * Reads and writes go straight to the builder, so the days are kept in saved state with the
     * other fields.
     */
    var daysEnabled: List<Weekday>
        get() = taskBuilder.daysEnabled
        set(items) {
            taskBuilder.daysEnabled = items
        }

    fun getIsConsecutive(): Boolean = taskBuilder.isConsecutive

    fun setIsConsecutive(newValue: Boolean) {
        taskBuilder.isConsecutive = newValue
    }

    var programDuration: Int
        get() = taskBuilder.programDuration
        set(newValue) {
            taskBuilder.programDuration = newValue
        }

    fun shouldShowTimeSection(): Boolean = taskBuilder.includeTimes

    fun setShowTimeSection(newValue: Boolean) {
        taskBuilder.includeTimes = newValue
    }

    val selectedDayButton: ButtonRowBinder.WhichButton
        get() = when (selectedDay) {
            WhichDays.Today -> ButtonRowBinder.WhichButton.Left
            WhichDays.Tomorrow -> ButtonRowBinder.WhichButton.Right
        }

    fun setSelectedDayFromButton(button: ButtonRowBinder.WhichButton) {
        selectedDay = when (button) {
            ButtonRowBinder.WhichButton.Left -> WhichDays.Today
            ButtonRowBinder.WhichButton.Right -> WhichDays.Tomorrow
        }
    }

    /**
     * Stays empty until fetch or updateExecutionPlan fills the plans.
     */
    val selectedExecutionPlan: List<ExecutionPlanData>
        get() = when (selectedDay) {
            WhichDays.Today -> executionPlanToday
            WhichDays.Tomorrow -> executionPlanTomorrow
        }

    /**
     * Each field is compared against the loaded task. The builder keeps the duration in hours and
     * the task keeps it in seconds, so 3 hours matches 3*60*60 = 10800.
     */
    override fun hasChanged(): Boolean {
        val task = oldTask?.asTariffTask() ?: return false

        // The conditions are turned into triggers so their time strings can be compared with the
        // builder's formatted hours.
        val endTime = TaskMomentTrigger.fromStartEndTimeCondition(task.endTimeCondition)
        val startTime = TaskMomentTrigger.fromStartEndTimeCondition(task.startTimeCondition)

        return task.isEnabled != taskBuilder.isEnabled ||
            startTime?.time != taskBuilder.formattedStartHour ||
            endTime?.time != taskBuilder.formattedEndHour ||
            task.days != taskBuilder.timerDaysEnabled() ||
            task.isProgramConsecutive != taskBuilder.isConsecutive ||
            task.programDurationSeconds != taskBuilder.programDuration * 60 * 60
    }

    // True when the program duration doesn't fit between the start and end hour.
    fun hasConflictingTimeSpanAndTimeSlot(
        newStartTime: Int? = null,
        newEndTime: Int? = null,
        newProgramDuration: Int? = null
    ): Boolean {
        // Each missing value falls back to the builder, then to a full day from 0 to 24. For
        // example, start 22 with no end hour gives a span of 24-22 = 2.
        val timeSpan = (newEndTime ?: getEndHour() ?: 24) - (newStartTime ?: getStartHour() ?: 0)
        // The comparison is strict, so a 2-hour program fits a 2-hour span and a 3-hour program
        // conflicts.
        return (newProgramDuration ?: programDuration) > timeSpan
    }

    /**
     * Uses the placeholder form of the "days" string when weekdayString returns null.
     */
    private fun Context.weekdayString(days: List<Weekday>): String = days.weekdayString(this, true) ?: getString(
        R.string.days
    ).toPlaceholder()

    fun getTaskDescription(context: Context): String {
        // When not enabled, the description is only the "disabled" text.
        if (!isEnabled) {
            return context.getString(R.string.disabled)
        }

        // The device name and hour count always appear. programDuration both picks the plural form
        // and fills it in.
        var description = context.getString(
            R.string.measurement_task_description_tariff,
            deviceName,
            context.resources.getQuantityString(
                R.plurals.numberOfHours,
                programDuration,
                programDuration
            )
        )

        if (shouldShowTimeSection()) {
            // Unset hours appear as placeholder "from" and "to" text, so the description can be
            // built before both hours are chosen.
            val startHour = taskBuilder.formattedStartHour ?: context.getString(R.string.from).toPlaceholder()
            val endHour = taskBuilder.formattedEndHour ?: context.getString(R.string.to).toPlaceholder()
            val weekdays = context.weekdayString(daysEnabled)
            description += " " + context.getString(
                R.string.measurement_task_description_tariff_time,
                weekdays,
                startHour,
                endHour
            )
        }

        return description
    }

    /**
     * Asks for the device's tariff task template, built from the current builder. Currency and
     * device name are updated even when no plan comes back.
     */
    suspend fun updateExecutionPlan() {
        val queryResult = GraphQLRepository.queryExecutionPlanFetch()

        currencyCode = queryResult?.currency

        deviceName = queryResult?.device?.name ?: ""

        // If the template or its plan is missing, both plans keep their earlier values.
        queryResult?.device?.taskTemplate?.asTariffTask()?.executionPlan?.let { executionPlan ->
            executionPlanToday = executionPlan.today.map { ExecutionPlanData.fromGraphQLObject(it) }
            executionPlanTomorrow = executionPlan.tomorrow.map { ExecutionPlanData.fromGraphQLObject(it) }
        }
    }

    fun getValidDurations(): List<Int> = validDurationsLazy.value

    /**
     * Each entry is the number followed by the hour character, for example 5 becomes "5" plus that
     * character.
     */
    fun getFormattedValidDurations(context: Context): List<String> = getValidDurations().map {
        it.toString() + context.getString(R.string.time_hour_character)
    }

    /**
     * The plans are cleared first. Without a task id only the template plan is loaded; otherwise
     * the existing task is loaded.
     */
    override suspend fun fetch() {
        val deviceId = taskBuilder.deviceId
        val taskId = taskBuilder.taskId

        executionPlanToday = emptyList()
        executionPlanTomorrow = emptyList()

        if (taskId == null) {
            oldTask = null
            updateExecutionPlan()
            return
        }

        // Needs a current home id, because the !! throws when storedPreferences or the id is null.
        val home = GraphQLRepository.queryTariffTaskFetch(App.instance?.storedPreferences?.currentHomeId!!, TaskFilterInput(taskId), deviceId)

        currencyCode = home?.currency

        deviceName = home?.device?.name ?: ""

        // Only a response that is a tariff task updates the plans, oldTask and the builder.
        // Otherwise they keep their earlier values.
        home?.task?.asTariffTask()?.let { task ->
            executionPlanToday = task.executionPlan?.today?.map { ExecutionPlanData.fromGraphQLObject(it) } ?: emptyList()
            executionPlanTomorrow = task.executionPlan?.tomorrow?.map { ExecutionPlanData.fromGraphQLObject(it) } ?: emptyList()

            oldTask = task
            // Copies the server values into the builder after oldTask is set.
            taskBuilder.setFromQueryResult(task)
        }
    }

    /**
     * Only the home part of the query result is returned.
     */
    private suspend fun GraphQLRepository.queryTariffTaskFetch(
        homeId: Int,
        taskFilterInput: TaskFilterInput,
        identifier: String
    ): FetchTariffTaskQuery.Data.Home? {
        return performQuery(FetchTariffTaskQuery(homeId, taskFilterInput, identifier)).home
    }

    /**
     * Sends the builder's execution-plan input together with a TariffTask template query. The home
     * id has to be present, as in fetch.
     */
    private suspend fun GraphQLRepository.queryExecutionPlanFetch(): GetTariffExecutionTemplateQuery.Data.Home? {
        val homeId = App.instance?.storedPreferences?.currentHomeId!!
        return performQuery(
            GetTariffExecutionTemplateQuery(
                homeId,
                taskBuilder.deviceId,
                TaskTemplateQuery(TaskType.TariffTask),
                taskBuilder.buildForExecutionPlan()
            )
        ).home
    }

    /**
     * The builder must already hold the values to create.
     */
    override suspend fun createTask() {
        GraphQLRepository.mutateTariffTaskCreate(taskBuilder.buildForCreate())
    }

    private suspend fun GraphQLRepository.mutateTariffTaskCreate(input: CreateTariffTaskInput) {
        performMutation(CreateTariffTaskMutation(input))
    }

    /**
     * Sends the builder's current values as the update.
     */
    override suspend fun updateTask() {
        GraphQLRepository.mutateTariffTaskUpdate(taskBuilder.buildForUpdate())
    }

    private suspend fun GraphQLRepository.mutateTariffTaskUpdate(input: UpdateTariffTaskInput) {
        performMutation(UpdateTariffTaskMutation(input))
    }

    /**
     * Sends the builder's remove input. The removal uses no other state from this class.
     */
    override suspend fun removeTask() {
        GraphQLRepository.mutateTariffTaskDelete(taskBuilder.buildForRemove())
    }

    private suspend fun GraphQLRepository.mutateTariffTaskDelete(input: RemoveTariffTaskInput) {
        performMutation(RemoveTariffTaskMutation(input))
    }
}

/*
 * Edits one measurement notification for a source. fetch either loads an existing setting, when
 * the builder holds a notification id, or loads a template. It records the source name and the
 * unit: liters for water graphs, watts otherwise. For an existing setting it also keeps a snapshot
 * that hasChanged compares against. The UI reads and writes the task through properties that all
 * delegate to the one taskBuilder. Lazily generated picker lists map picker indexes back to
 * threshold and duration values. validateInput gates saving, and createTask, updateTask and
 * removeTask each turn the builder into a GraphQL mutation input.
 */
package nl.daldevio.android.energy.settings.notifications

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.CreateNotificationMutation
import nl.daldevio.android.energy.FetchNotificationQuery
import nl.daldevio.android.energy.FetchNotificationQuery.Data.Home.NotificationSetting.Companion.asMeasurementNotificationSetting
import nl.daldevio.android.energy.GetNotificationTemplateQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.RemoveNotificationMutation
import nl.daldevio.android.energy.UpdateMeasurementNotificationMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.settings.energysaver.fragments.MeasurementTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingViewModel
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerType
import nl.daldevio.android.energy.type.CreateMeasurementNotificationSettingInput
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.RemoveMeasurementNotificationSettingInput
import nl.daldevio.android.energy.type.SingleNotificationSettingFilterInput
import nl.daldevio.android.energy.type.UpdateMeasurementNotificationSettingInput
import nl.daldevio.android.energy.util.DynamicIntStep
import nl.daldevio.android.energy.util.SavedStateProperty
import nl.daldevio.android.energy.util.ValueGenerator
import nl.daldevio.android.energy.util.weekdayString
import nl.daldevio.android.energy.util.string.toPlaceholder
import nl.daldevio.android.shared.date.Weekday

class NotificationTaskViewModel(
    savedState: SavedStateHandle
)  : TaskEditingViewModel() {

    /**
     * This builder is the only task state that the accessors, descriptions and mutations share. It
     * is held through SavedStateProperty on the SavedStateHandle, with an empty
     * NotificationTaskBuilder as its starting value.
     */
    override val taskBuilder: NotificationTaskBuilder by SavedStateProperty(savedState, NotificationTaskBuilder())

    /**
     * Both fields are filled in by fetch. Until then, nameOfProduct is null and unit is WATT,
     * which decides which value list and string resource the unit methods use.
     */
    var nameOfProduct: String? = null
    var unit: MeasurementUnit = MeasurementUnit.WATT

    /**
     * The checks run in order and only the first failure is reported. For example, a missing
     * comparison direction is reported even when the time range is also missing. Start time, end
     * time and at least one day are required only while the time section is included.
     */
    override fun validateInput(valid: () -> Unit, invalid: (Int) -> Unit) {
        when {
            taskBuilder.wattComparisonDirection == null -> invalid(R.string.dialog_measurement_task_error_watt_condition)
            shouldShowTimeSection() && (taskBuilder.enabledStartTime == null || taskBuilder.enabledEndTime == null) -> {
                invalid(R.string.dialog_measurement_task_error_set_time_range)
            }
            shouldShowTimeSection() && daysEnabled.isEmpty() -> invalid(R.string.dialog_measurement_task_error_set_days)
            else -> valid.invoke()
        }
    }

    var triggerComparisonDirection: MeasurementTrigger?
        get() = taskBuilder.wattComparisonDirection
        set(trigger) {
            taskBuilder.wattComparisonDirection = trigger
        }

    var daysEnabled: List<Weekday>
        get() = taskBuilder.daysEnabled
        set(days) {
            taskBuilder.daysEnabled = days
        }

    var disabledTimeOut: Int
        get() = taskBuilder.disabledTimeout
        set(newValue) { taskBuilder.disabledTimeout = newValue }

    fun getShortFormattedDisabledTimeout(context: Context) = taskBuilder.getShortFormattedDisabledTimeout(context)

    var notificationTitle: String
        get() { return taskBuilder.notificationTitle }
        set(notificationTitle){ taskBuilder.notificationTitle = notificationTitle }

    fun shouldShowTimeSection(): Boolean = taskBuilder.includeTime

    fun setShowTimeSection(newValue: Boolean) {
        taskBuilder.includeTime = newValue
    }

    /**
     * Compares the snapshot from fetch with the builder field by field. The stored start and end
     * conditions are first converted to TaskMomentTrigger so they compare against the builder's
     * values. Days are compared with getTimerDaysEnabled rather than daysEnabled. With no
     * snapshot, as for a new task, the result is false.
     */
    override fun hasChanged(): Boolean {
        val oldMeasurementSetting = oldNotification?.asMeasurementNotificationSetting()
        val oldFromCondition = TaskMomentTrigger.fromStartEndTimeCondition(oldMeasurementSetting?.startTimeCondition)
        val oldUntilCondition = TaskMomentTrigger.fromStartEndTimeCondition(oldMeasurementSetting?.endTimeCondition)

        return oldMeasurementSetting?.run {
            // The explicit receiver is needed because inside run the setting's own isEnabled would
            // shadow the view model's.
            isEnabled != this@NotificationTaskViewModel.isEnabled ||
            measurementCondition.graphIdentifier != taskBuilder.graphIdentifier ||
            measurementCondition.operator != taskBuilder.wattComparisonDirection?.toComparisonOperator() ||
            measurementCondition.value != taskBuilder.wattTriggerThreshold ||
            measurementCondition.durationMinutes != taskBuilder.timeTriggerThreshold ||
            notificationCooldownMinutes != taskBuilder.disabledTimeout ||
            oldFromCondition != taskBuilder.enabledStartTime ||
            oldUntilCondition != taskBuilder.enabledEndTime ||
            days != taskBuilder.getTimerDaysEnabled()
        } ?: false
    }

    /**
     * When the task is disabled, only the disabled text is produced. Otherwise the sentence starts
     * with the product, then adds either the direction with its threshold and duration or a
     * condition placeholder. The time clause is added only when the time section is on, with
     * placeholders for a missing start, end or day list.
     */
    fun getTaskDescription(context: Context) =
        buildString {
            when {
                isEnabled.not() -> append(context.getString(R.string.disabled))

                else -> {
                    append(context.getString(R.string.notification_task_description_action_graph, nameOfProduct))

                    //Minimum requested parameters
                    taskBuilder.wattComparisonDirection?.let { direction ->
                        val selectedUnitText = getSelectedUnitAsString(context)
                        val timeText = getSelectedTimeAsString(context)
                        append(" ").append(
                            when (direction) {
                                MeasurementTrigger.Above -> context.getString(R.string.measurement_task_description_above, selectedUnitText)
                                MeasurementTrigger.Below -> context.getString(R.string.measurement_task_description_below, selectedUnitText)
                            }
                        ).append(" ").append(timeText)
                    } ?: append(" ").append(context.getString(R.string.condition).toPlaceholder())

                    //Optional time parameter
                    if (shouldShowTimeSection()) { append(" ")
                        val timeSection = context.getString(R.string.measurement_task_description_time,
                            taskBuilder.enabledStartTime?.displayString(context) ?: context.getString(R.string.from).toPlaceholder(),
                            taskBuilder.enabledEndTime?.displayString(context) ?: context.getString(R.string.to).toPlaceholder(),
                            weekdayString(context, daysEnabled))
                        append(timeSection)
                    }
                }
            }
        }

    /**
     * Falls back to a days placeholder when the list extension yields null.
     */
    private fun weekdayString(context: Context, days: List<Weekday>): String {
        val weekdayString = days.weekdayString(context, true)
        return weekdayString ?: context.getString(R.string.days).toPlaceholder()
    }

    /**
     * Only From and To are stored. Any other trigger type throws IllegalStateException, as in
     * getTrigger.
     */
    fun saveTimeSelection(trigger: TaskMomentTrigger?, type: TaskMomentTriggerType) {
        when(type) {
            TaskMomentTriggerType.From -> taskBuilder.enabledStartTime = trigger
            TaskMomentTriggerType.To -> taskBuilder.enabledEndTime = trigger
            else -> throw IllegalStateException("Invalid type found: " + type)
        }
    }

    fun getTrigger(event: TaskMomentTriggerType): TaskMomentTrigger? {
        return when(event){
            TaskMomentTriggerType.From -> taskBuilder.enabledStartTime
            TaskMomentTriggerType.To -> taskBuilder.enabledEndTime
            else -> throw IllegalStateException("Trigger of type " + event + " not available")
        }
    }

    fun fromDescription(context: Context): String {
        return taskBuilder.enabledStartTime?.displayString(context) ?: context.getString(R.string.measurement_task_select_a_time)
    }

    fun untilDescription(context: Context): String {
        return taskBuilder.enabledEndTime?.displayString(context) ?: context.getString(R.string.measurement_task_select_a_time)
    }

    /**
     * The labels follow the order of the current unit's reversed value list, so a picker index
     * maps back to a value through setSelectedUnitFromIndex.
     */
    fun unitValuesAsString(context: Context): List<String> {
        return when (unit) {
            MeasurementUnit.WATT -> {
                wattValues.map {
                    context.getString(R.string.measurement_task_number_value_with_watt, it)
                }
            }
            MeasurementUnit.LITER -> {
                literValues.map {
                    context.getString(R.string.measurement_task_number_value_with_L, it)
                }
            }
        }
    }

    fun timeValuesAsString(context: Context): List<String> {
        return timeValues.map {
            timeAsString(it, context)
        }
    }

    /**
     * The same wattTriggerThreshold field holds the threshold for both units; only the resource
     * chosen by unit decides whether it is shown as watts or liters.
     */
    fun getSelectedUnitAsString(context: Context): String {
        val unitText = when (unit) {
            MeasurementUnit.WATT -> R.string.measurement_task_number_value_with_watt
            MeasurementUnit.LITER -> R.string.measurement_task_number_value_with_L
        }
        return context.getString(unitText, taskBuilder.wattTriggerThreshold)
    }

    /**
     * The index must be valid for the current unit's list, or the list access throws. An index
     * chosen while the unit was WATT selects a different value once the unit is LITER.
     */
    fun setSelectedUnitFromIndex(index: Int) {
        when (unit) {
            MeasurementUnit.WATT -> taskBuilder.wattTriggerThreshold = wattValues[index]
            MeasurementUnit.LITER -> taskBuilder.wattTriggerThreshold = literValues[index]
        }
    }

    fun getSelectedTimeAsString(context: Context): String {
        return timeAsString(taskBuilder.timeTriggerThreshold, context)
    }

    /**
     * Below 60 the duration is shown in minutes. From 60 up it is shown in whole hours by integer
     * division, so 90 minutes becomes 1 hour. The count also selects the plural form.
     */
    private fun timeAsString(minutes: Int, context: Context): String {
        val time = when {
            minutes < 60 -> context.resources.getQuantityString(R.plurals.numberOfMinutes, minutes, minutes)
            else -> context.resources.getQuantityString(R.plurals.numberOfHours, minutes / 60, minutes / 60)
        }
        return context.getString(R.string.measurement_task_time_duration, time)
    }

    /**
     * The index refers to the reversed timeValues list, in the same order as timeValuesAsString.
     */
    fun setSelectedTimeFromIndex(index: Int) {
        taskBuilder.timeTriggerThreshold = timeValues[index]
    }

    /**
     * Each step range is passed to ValueGenerator with bounds of -30000..30000. The result is
     * reversed so the list order matches the labels built from it. The list is built on first use.
     */
    private val wattValues by lazy {
        listOf(
            DynamicIntStep(0..9, 1),
            DynamicIntStep(10..59, 5),
            DynamicIntStep(60..299, 20),
            DynamicIntStep(300..1999, 50),
            DynamicIntStep(2000..7999, 100),
            DynamicIntStep(8000..30000, 500)
        ).let { steps ->
            ValueGenerator.intValues(steps, -30000..30000).reversed()
        }
    }

    /**
     * The step ranges run up to 480, while the bound passed to ValueGenerator is 1..180. The
     * result is reversed like the other lists.
     */
    private val timeValues by lazy {
        listOf(
            DynamicIntStep(1..9, 1),
            DynamicIntStep(10..59, 5),
            DynamicIntStep(60..239, 60),
            DynamicIntStep(240..480, 240)
        ).let { steps ->
            ValueGenerator.intValues(steps, 1..180).reversed()
        }
    }
    /**
     * Liter choices use a single range, 1..100 in steps of 1, with the same bound, reversed.
     */
    private val literValues by lazy {
        listOf(DynamicIntStep(1..100, 1))
            .let { steps ->
                ValueGenerator.intValues(steps, 1..100).reversed()
            }
    }
    
    /**
     * Set only by fetch, and only when an existing measurement setting is found. While it is null,
     * hasChanged reports false.
     */
    private var oldNotification: FetchNotificationQuery.Data.Home.NotificationSetting? = null

    /**
     * A notification id selects the edit path; without one the template path runs. Both paths
     * force-unwrap the current home id, so a missing app instance, preferences or id throws
     * NullPointerException. If the fetched setting is not a measurement setting, the builder stays
     * as it was and no snapshot is kept.
     */
    override suspend fun fetch() {
        val notificationId = taskBuilder.notificationId

        if (notificationId != null) {
            val currentHomeId = App.instance?.storedPreferences?.currentHomeId!!
            val data = queryNotification(currentHomeId, taskBuilder.sourceId,
                SingleNotificationSettingFilterInput(notificationId))

            nameOfProduct = data?.source?.name
            unit = when (data?.source?.graphType) {
                GraphType.WATER -> MeasurementUnit.LITER
                else -> MeasurementUnit.WATT
            }

            data?.notificationSetting
                ?.asMeasurementNotificationSetting()?.let { setting ->
                oldNotification = setting
                // Copies the server values into the builder, so the UI and later mutations start
                // from the stored setting.
                taskBuilder.setFromQueryResult(setting)
            }
        } else {
            // From the template, the only builder field set is graphIdentifier, taken from the
            // source. Name and unit are derived the same way as on the edit path.
            val currentHomeId = App.instance?.storedPreferences?.currentHomeId!!
            val data = queryNotificationTemplate(currentHomeId, taskBuilder.sourceId)

            nameOfProduct = data?.source?.name
            unit = when (data?.source?.graphType) {
                GraphType.WATER -> MeasurementUnit.LITER
                else -> MeasurementUnit.WATT
            }
            taskBuilder.graphIdentifier = data?.source?.graphIdentifier
        }
    }

    /**
     * Returns the home part of the response, which may be null; callers read it through safe
     * calls.
     */
    private suspend fun queryNotificationTemplate(currentHomeId: Int, sourceId: String): GetNotificationTemplateQuery.Data.Home? {
        return GraphQLRepository.performQuery(GetNotificationTemplateQuery(currentHomeId, sourceId)).home
    }

    /**
     * The filter narrows the query to the one notification being edited.
     */
    private suspend fun queryNotification(currentHomeId: Int, sourceId: String, filter: SingleNotificationSettingFilterInput): FetchNotificationQuery.Data.Home? {
        return GraphQLRepository.performQuery(FetchNotificationQuery(currentHomeId, sourceId, filter)).home
    }

    /**
     * Each of the three task operations builds its input from the current builder state and sends
     * one mutation; the response is not read here.
     */
    override suspend fun createTask() {
        mutateNotificationCreate(taskBuilder.buildForCreate())
    }

    private suspend fun mutateNotificationCreate(input: CreateMeasurementNotificationSettingInput) {
        GraphQLRepository.performMutation(CreateNotificationMutation(input))
    }

    override suspend fun updateTask() {
        mutationNotificationUpdate(taskBuilder.buildForNotificationUpdate())
    }

    private suspend fun mutationNotificationUpdate(input: UpdateMeasurementNotificationSettingInput) {
        GraphQLRepository.performMutation(UpdateMeasurementNotificationMutation(input))
    }

    /**
     * Removal takes its input from the builder, like create and update.
     */
    override suspend fun removeTask() {
        mutateNotificationRemove(taskBuilder.buildForRemove())
    }


    private suspend fun mutateNotificationRemove(input: RemoveMeasurementNotificationSettingInput) {
        GraphQLRepository.performMutation(RemoveNotificationMutation(input))
    }
}

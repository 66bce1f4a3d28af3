/*
 * A view model for editing a timer task, which switches a device on and off at chosen moments on
 * chosen weekdays. All editable values live in a TimerTaskBuilder that is backed by the
 * SavedStateHandle through SavedStateProperty. fetch either reads a template, for a new task, or
 * reads the existing task through GraphQL; an existing task is copied into the builder and also
 * kept in oldTask. Validation, change detection and the description texts all read the builder,
 * and the create, update and remove calls turn it into mutation inputs. The expected order is
 * init, then fetch, then the other calls.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.timerTask

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.CreateTimerTaskMutation
import nl.daldevio.android.energy.FetchTimerTaskQuery
import nl.daldevio.android.energy.FetchTimerTaskQuery.Data.Home.Task.Companion.asTimerTask
import nl.daldevio.android.energy.GetTimerTaskTemplateQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.RemoveTimerTaskMutation
import nl.daldevio.android.energy.UpdateTimerTaskMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingViewModel
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerType
import nl.daldevio.android.energy.type.CreateTimerTaskInput
import nl.daldevio.android.energy.type.RemoveTimerTaskInput
import nl.daldevio.android.energy.type.TaskFilterInput
import nl.daldevio.android.energy.type.UpdateTimerTaskInput
import nl.daldevio.android.energy.util.SavedStateProperty
import nl.daldevio.android.energy.util.weekdayString
import nl.daldevio.android.energy.util.string.toPlaceholder
import nl.daldevio.android.shared.date.Weekday

class TimerTaskEditingViewModel(savedState: SavedStateHandle) : TaskEditingViewModel() {

    /**
     * Set only by fetch. It stays empty until then, becomes empty for a template without a device,
     * and becomes "Unknown Device" for an existing task without one.
     */
    var deviceName: String = ""
        private set

    override val taskBuilder: TimerTaskBuilder by SavedStateProperty(savedState, TimerTaskBuilder())
    /**
     * The task as the server returned it, used only by hasChanged. It stays null for new tasks.
     */
    private var oldTask: FetchTimerTaskQuery.Data.Home.Task? = null

    override fun init(deviceId: String, taskId: String?) {
        super.init(deviceId, taskId)
        // Cleared so a snapshot from an earlier task is never compared against the task now being
        // edited. fetch fills it again.
        oldTask = null
    }

    /**
     * The first failing check decides which error is reported. For example, an on trigger with no
     * days selected reports the set-days error, while missing both triggers reports the on/off
     * error even if days are also empty.
     */
    override fun validateInput(valid: () -> Unit, invalid: (Int) -> Unit) {
        when {
            taskBuilder.enableTrigger == null && taskBuilder.disableTrigger == null -> {
                invalid(R.string.dialog_timer_task_error_set_on_off)
            }

            days().isEmpty() -> {
                invalid(R.string.dialog_timer_task_error_set_days)
            }

            else -> {
                valid()
            }
        }
    }

    fun days() = taskBuilder.daysEnabled
    fun setDays(days: List<Weekday>) {
        taskBuilder.daysEnabled = days
    }

    /**
     * Returns false whenever there is no snapshot or it is not a timer task, so a new task never
     * counts as changed. Trigger events are compared through timerEventFrom, which puts the
     * builder's triggers in the same form as the fetched conditions.
     */
    override fun hasChanged(): Boolean {
        return oldTask?.asTimerTask()?.let { oldTimerTask ->
            oldTimerTask.isEnabled != isEnabled ||

                    oldTimerTask.days != taskBuilder.timerDaysEnabled() ||
                    oldTimerTask.onCondition?.event != taskBuilder.timerEventFrom(taskBuilder.enableTrigger) ||
                    oldTimerTask.onCondition?.offsetMinutes != taskBuilder.enableTrigger?.offset ||
                    oldTimerTask.onCondition?.time != taskBuilder.enableTrigger?.time ||

                    oldTimerTask.offCondition?.event != taskBuilder.timerEventFrom(taskBuilder.disableTrigger) ||
                    oldTimerTask.offCondition?.offsetMinutes != taskBuilder.disableTrigger?.offset ||
                    oldTimerTask.offCondition?.time != taskBuilder.disableTrigger?.time
        } ?: false
    }

    /**
     * A disabled task always shows the disabled text. Otherwise the template is chosen by which
     * triggers exist: both, only on, or only off.
     */
    fun taskDescription(context: Context): String {
        if (!isEnabled) return context.getString(R.string.disabled)

        // The trigger texts are lowercased before being inserted into the description template.
        val onText = taskBuilder.enableTrigger?.displayString(context)?.lowercase()
        val offText = taskBuilder.disableTrigger?.displayString(context)?.lowercase()
        var description = ""

        if (onText != null && offText != null) {
            description += context.getString(
                R.string.timer_task_on_off_description,
                onText,
                offText,
                weekdayString(context, days())
            )
        } else if (onText != null) {
            description += context.getString(
                R.string.timer_task_on_description,
                onText,
                weekdayString(context, days())
            )
        } else if (offText != null) {
            description += context.getString(
                R.string.timer_task_off_description,
                offText,
                weekdayString(context, days())
            )
        }
        // This is reached only when both triggers are null. In that case the generic subtitle is
        // shown with deviceName.
        if (description == "") {
            return context.getString(R.string.row_timer_task_subtitle, deviceName)
        }
        return description
    }

    // Falls back to a placeholder when no weekday text can be built
    private fun weekdayString(context: Context, days: List<Weekday>): String {
        return days.weekdayString(context, true) ?: context.getString(R.string.days).toPlaceholder()
    }

    /**
     * Passing null clears that side's trigger. Any trigger type other than On or Off throws.
     */
    fun saveTimeSelection(trigger: TaskMomentTrigger?, type: TaskMomentTriggerType) {
        when (type) {
            TaskMomentTriggerType.On -> taskBuilder.enableTrigger = trigger
            TaskMomentTriggerType.Off -> taskBuilder.disableTrigger = trigger
            else -> {
                throw IllegalStateException("Unsupported operation")
            }
        }
    }

    /**
     * When no on trigger is set, the "never" text is shown.
     */
    fun onDescription(context: Context): String {
        return taskBuilder.enableTrigger?.displayString(context) ?: context.getString(R.string.timer_task_trigger_never)
    }

    fun offDescription(context: Context): String {
        return taskBuilder.disableTrigger?.displayString(context) ?: context.getString(R.string.timer_task_trigger_never)
    }

    /**
     * Like saveTimeSelection, this accepts only On and Off and throws for any other type.
     */
    fun getTrigger(event: TaskMomentTriggerType): TaskMomentTrigger? {
        return when (event) {
            TaskMomentTriggerType.On -> taskBuilder.enableTrigger
            TaskMomentTriggerType.Off -> taskBuilder.disableTrigger
            else -> {
                throw IllegalStateException("Trigger of type $event not available")
            }
        }
    }

    /**
     * A null taskId means a new task. The builder is then left untouched and only the device name
     * is read. The home id uses !!, so this throws if the app instance, its preferences or the
     * current home id is missing.
     */
    override suspend fun fetch() {
        val taskId = taskBuilder.taskId
        if (taskId == null) {
            queryTimerTaskTemplate(
                repository = GraphQLRepository,
                homeId = App.instance?.storedPreferences?.currentHomeId!!,
                deviceId = taskBuilder.deviceId
            ).run {
                deviceName = device?.name ?: ""
            }
        } else {
            queryTimerTaskFetch(
                repository = GraphQLRepository,
                homeId = App.instance?.storedPreferences?.currentHomeId!!,
                taskFilterInput = TaskFilterInput(taskId),
                deviceId = taskBuilder.deviceId
            ).run {
                deviceName = device?.name ?: "Unknown Device"
                oldTask = task
                // The builder is overwritten only when a task came back. If none did, the builder
                // keeps its values and oldTask stays null.
                task?.also { taskBuilder.setFromQueryResult(task) }
            }
        }
    }

    /**
     * The !! on home throws if the response has no home object.
     */
    private suspend fun queryTimerTaskFetch(
        repository: GraphQLRepository,
        homeId: Int,
        taskFilterInput: TaskFilterInput,
        deviceId: String
    ): FetchTimerTaskQuery.Data.Home {
        return repository.performQuery(
            FetchTimerTaskQuery(
                homeId = homeId,
                filter = taskFilterInput,
                deviceId = deviceId,
            )
        ).home!!
    }

    /**
     * Like queryTimerTaskFetch, this throws if the response has no home.
     */
    private suspend fun queryTimerTaskTemplate(
        repository: GraphQLRepository,
        homeId: Int,
        deviceId: String
    ): GetTimerTaskTemplateQuery.Data.Home {
        return repository.performQuery(
            GetTimerTaskTemplateQuery(
                homeId = homeId,
                deviceId = deviceId,
            )
        ).home!!
    }

    /**
     * The mutation result is not read here. Any failure from performMutation reaches the caller.
     */
    override suspend fun createTask() {
        mutateTimerTaskCreate(
            repository = GraphQLRepository,
            createInput = taskBuilder.buildForCreate()
        )
    }

    private suspend fun mutateTimerTaskCreate(
        repository: GraphQLRepository,
        createInput: CreateTimerTaskInput
    ) {
        repository.performMutation(
            CreateTimerTaskMutation(
                input = createInput
            )
        )
    }

    /**
     * The update input is built from the current builder state, including any values copied in by
     * fetch.
     */
    override suspend fun updateTask() {
        mutateTimerTaskUpdate(
            repository = GraphQLRepository,
            updateInput = taskBuilder.buildForUpdate()
        )
    }

    private suspend fun mutateTimerTaskUpdate(
        repository: GraphQLRepository,
        updateInput: UpdateTimerTaskInput
    ) {

        repository.performMutation(
            UpdateTimerTaskMutation(
                input = updateInput
            )
        )
    }

    /**
     * The remove input comes from the builder, so the task id must have been set by init or fetch.
     */
    override suspend fun removeTask() {
        mutateTimerTaskRemove(
            repository = GraphQLRepository,
            removeInput = taskBuilder.buildForRemove()
        )
    }

    private suspend fun mutateTimerTaskRemove(
        repository: GraphQLRepository,
        removeInput: RemoveTimerTaskInput
    ) {
        repository.performMutation(
            RemoveTimerTaskMutation(
                input = removeInput
            )
        )
    }
}

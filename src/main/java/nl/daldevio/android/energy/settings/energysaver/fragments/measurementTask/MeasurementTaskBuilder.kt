/*
 * Holds the editable settings of a task that fires a device action when a graph measurement passes
 * a threshold, and turns them into GraphQL inputs. The state starts from defaults through reset,
 * or is copied from a fetched task through setFromQueryResult. One of the three build methods then
 * reads it. Create and update share createMeasurementTriggerInput, so both throw while no graph or
 * comparison direction is chosen. The includeTimes flag decides whether days and start/end time
 * conditions carry values.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.measurementTask

import com.apollographql.apollo3.api.Optional
import nl.daldevio.android.energy.FetchMeasurementTaskQuery
import nl.daldevio.android.energy.FetchMeasurementTaskQuery.Data.Home.Task.Companion.asMeasurementTask
import nl.daldevio.android.energy.io.graphql.extensions.toWeekday
import nl.daldevio.android.energy.settings.energysaver.fragments.MeasurementTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskBuilder
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerPickerMode
import nl.daldevio.android.energy.type.ComparisonOperator
import nl.daldevio.android.energy.type.CreateMeasurementConditionInput
import nl.daldevio.android.energy.type.CreateMeasurementTaskInput
import nl.daldevio.android.energy.type.CreateTimerJobConfigInput
import nl.daldevio.android.energy.type.PowerState
import nl.daldevio.android.energy.type.RemoveMeasurementTaskInput
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.UpdateMeasurementTaskInput
import nl.daldevio.android.energy.type.UpdateTimerJobConfigInput
import nl.daldevio.android.energy.util.toTimerDay
import nl.daldevio.android.shared.date.Weekday

class MeasurementTaskBuilder : TaskBuilder() {
    var graphIdentifier: String? = null
    var wattComparisonDirection: MeasurementTrigger? = null
    /**
     * Sent as the condition's value, compared against the graph reading using the chosen operator.
     */
    var wattTriggerThreshold: Int = 0
    /**
     * Sent as durationMinutes of the measurement condition. The default of 1 is also restored by
     * reset.
     */
    var timeTriggerThreshold: Int = 1
    /**
     * When false, days are omitted and both time conditions are sent as null, whatever triggers
     * are stored.
     */
    var includeTimes: Boolean = false
    var daysEnabled: List<Weekday> = Weekday.all
    var actionOnTrigger: PowerState = PowerState.POWER_ON
    var enabledStartTime: TaskMomentTrigger? = null
    var enabledEndTime: TaskMomentTrigger? = null

    /**
     * Restores exactly the field initializer defaults, so a change to a default must be made in
     * both places.
     */
    override fun reset() {
        super.reset()
        this.graphIdentifier = null
        this.wattComparisonDirection = null
        this.wattTriggerThreshold = 0
        this.timeTriggerThreshold = 1
        this.includeTimes = false
        this.enabledStartTime = null
        this.enabledEndTime = null
        this.daysEnabled = Weekday.all
        this.actionOnTrigger = PowerState.POWER_ON
    }

    fun setFromQueryResult(taskQuery: FetchMeasurementTaskQuery.Data.Home.Task) {
        // If the task is not a measurement task the cast yields null and no field changes, so
        // earlier state stays.
        taskQuery.asMeasurementTask()?.let { task ->
            this.isEnabled = task.isEnabled
            this.graphIdentifier = task.measurementCondition.graphIdentifier
            this.wattComparisonDirection = MeasurementTrigger.fromOperator(task.measurementCondition.operator)
            this.wattTriggerThreshold = task.measurementCondition.value
            this.timeTriggerThreshold = task.measurementCondition.durationMinutes
            this.enabledStartTime = TaskMomentTrigger.fromStartEndTimeCondition(task.startTimeCondition)
            this.enabledEndTime = TaskMomentTrigger.fromStartEndTimeCondition(task.endTimeCondition)
            // True when either moment parsed to non-null. For example, no start condition but an
            // end condition gives true.
            this.includeTimes = this.enabledStartTime != null || this.enabledEndTime != null
            this.daysEnabled = task.days.map { it.toWeekday() }
            this.actionOnTrigger = task.deviceAction
        }
    }

    /**
     * Maps each weekday one to one, keeping the order of daysEnabled.
     */
    fun timerDaysEnabled(): List<TimerDay> {
        return daysEnabled.map { it.toTimerDay() }
    }

    fun buildForCreate(): CreateMeasurementTaskInput {
        return CreateMeasurementTaskInput(
            actionDeviceIdentifier = deviceId,
            days = Optional.presentIfNotNull(if (includeTimes) timerDaysEnabled() else null),
            deviceAction = actionOnTrigger,
            isEnabled = isEnabled,
            measurementCondition = createMeasurementTriggerInput(),
            startTimeCondition = Optional.Present(createNewTimerJobConfigInput(enabledStartTime)),
            endTimeCondition = Optional.Present(createNewTimerJobConfigInput(enabledEndTime))
        )
    }

    fun buildForUpdate(): UpdateMeasurementTaskInput {
        return UpdateMeasurementTaskInput(
            actionDeviceIdentifier = Optional.presentIfNotNull(deviceId),
            days = Optional.presentIfNotNull(if (includeTimes) timerDaysEnabled() else null),
            deviceAction = actionOnTrigger,
            endTimeCondition = Optional.Present(createUpdateTimerJobConfigInput(enabledEndTime)),
            identifier = requireTaskId(),
            isEnabled = isEnabled,
            measurementCondition = createMeasurementTriggerInput(),
            startTimeCondition = Optional.Present(createUpdateTimerJobConfigInput(enabledStartTime))
        )
    }

    fun buildForRemove(): RemoveMeasurementTaskInput {
        return RemoveMeasurementTaskInput(taskId = requireTaskId())
    }

    private fun createMeasurementTriggerInput(): CreateMeasurementConditionInput {
        // Fails before any input object is built, so neither create nor update can send a
        // condition without a graph.
        val graphIdentifier = this.graphIdentifier ?: throw IllegalStateException("No graph selected")
        // Covers both directions and null, so no other value can reach the request.
        val compareDirection = when (wattComparisonDirection) {
            MeasurementTrigger.Above -> ComparisonOperator.GREATER_THAN
            MeasurementTrigger.Below -> ComparisonOperator.LESS_THAN
            null -> throw IllegalStateException("No measurement trigger selected")
        }
        return CreateMeasurementConditionInput(
            durationMinutes = timeTriggerThreshold,
            graphIdentifier = graphIdentifier,
            operator = compareDirection,
            value = wattTriggerThreshold
        )
    }

    private fun createNewTimerJobConfigInput(trigger: TaskMomentTrigger?): CreateTimerJobConfigInput? {
        // A missing trigger, a Never mode or excluded times all give null, which the callers send
        // as an explicit null condition.
        if (trigger == null || trigger.mode == TaskMomentTriggerPickerMode.Never || !includeTimes) {
            return null
        }

        return CreateTimerJobConfigInput(
            event = trigger.mode.toTimerEvent(),
            offsetMinutes = Optional.presentIfNotNull(trigger.offset),
            time = Optional.presentIfNotNull(trigger.time)
        )
    }

    /**
     * The null default lets callers omit the trigger, which then yields null.
     */
    private fun createUpdateTimerJobConfigInput(trigger: TaskMomentTrigger? = null): UpdateTimerJobConfigInput? {
        if (trigger == null || trigger.mode == TaskMomentTriggerPickerMode.Never || !includeTimes) {
            return null
        }

        return UpdateTimerJobConfigInput(
            event = Optional.presentIfNotNull(trigger.mode.toTimerEvent()),
            offsetMinutes = Optional.presentIfNotNull(trigger.offset),
            time = Optional.presentIfNotNull(trigger.time)
        )
    }
}

/*
 * Holds the editable settings of a dynamic tariff task and turns them into GraphQL inputs. These
 * settings are an optional start/end hour window, the weekdays, a consecutive flag and a duration
 * in whole hours. setFromQueryResult loads the settings from a fetched task, and reset puts back
 * the defaults. The build functions then produce the create, update, remove or execution-plan
 * input. includeTimes decides whether hours and days are sent at all. Hours are kept as Ints and
 * turned into two-digit strings only when a trigger or input is built. The duration is converted
 * between hours and seconds at both ends.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.dynamicTariffTask

import com.apollographql.apollo3.api.Optional
import nl.daldevio.android.energy.FetchTariffTaskQuery
import nl.daldevio.android.energy.fragment.StartEndTimeCondition
import nl.daldevio.android.energy.io.graphql.extensions.toWeekday
import nl.daldevio.android.energy.settings.energysaver.fragments.formatAsTwoDigitHour
import nl.daldevio.android.energy.settings.energysaver.fragments.parseTwoDigitHour
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskBuilder
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerPickerMode
import nl.daldevio.android.energy.type.CreateTariffTaskInput
import nl.daldevio.android.energy.type.CreateTimerJobConfigInput
import nl.daldevio.android.energy.type.RemoveTariffTaskInput
import nl.daldevio.android.energy.type.TaskExecutionPlanQuery
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.UpdateTariffTaskInput
import nl.daldevio.android.energy.util.toTimerDay
import nl.daldevio.android.shared.date.Weekday

class DynamicTariffTaskBuilder : TaskBuilder() {
    /**
     * When false, createTimerJobConfigInput yields null for both time conditions and days are left
     * out of the create and update inputs, even if hours are set.
     */
    var includeTimes : Boolean = false

    /**
     * Hours of the day; null means the window has no bound on that side.
     */
    var enabledStartHour: Int? = null
    var enabledEndHour: Int? = null

    /**
     * Defaults to every weekday, and reset restores this.
     */
    var daysEnabled: List<Weekday> = Weekday.all

    fun timerDaysEnabled(): List<TimerDay> =
        daysEnabled.map { it.toTimerDay() }

    var isConsecutive: Boolean = true

    /**
     * Program duration in hours.
     */
    var programDuration = 1


    /**
     * Both conditions are cast to StartEndTimeCondition, so any other condition type throws
     * ClassCastException. An hour is null when no trigger is produced from its condition.
     */
    fun setFromQueryResult(taskQuery: FetchTariffTaskQuery.Data.Home.TariffTaskTask) {

        enabledStartHour = TaskMomentTrigger.fromStartEndTimeCondition(
            taskQuery.startTimeCondition as StartEndTimeCondition)?.time.parseTwoDigitHour()
        enabledEndHour = TaskMomentTrigger.fromStartEndTimeCondition(
            taskQuery.endTimeCondition as StartEndTimeCondition)?.time.parseTwoDigitHour()

        // Time handling is switched on if the fetched task has at least one bound.
        includeTimes = enabledStartHour != null || enabledEndHour != null
        isConsecutive = taskQuery.isProgramConsecutive
        // Integer division drops partial hours: 5400 seconds becomes 1 hour, and anything under
        // 3600 becomes 0.
        programDuration = taskQuery.programDurationSeconds / 3600 // Convert seconds to hours
        daysEnabled = taskQuery.days.map { it.toWeekday() }
        isEnabled = taskQuery.isEnabled
    }

    /**
     * Wraps the stored hour in a Time-mode trigger, or returns null when no start hour is set.
     */
    fun getStartHourTrigger(): TaskMomentTrigger? =
        enabledStartHour?.let { TaskMomentTrigger(TaskMomentTriggerPickerMode.Time, formatAsTwoDigitHour(it)) }

    fun getEndHourTrigger(): TaskMomentTrigger? =
        enabledEndHour?.let { TaskMomentTrigger(TaskMomentTriggerPickerMode.Time, formatAsTwoDigitHour(it)) }

    val formattedStartHour
        get() = formatAsTwoDigitHour(enabledStartHour)

    val formattedEndHour
        get() = formatAsTwoDigitHour(enabledEndHour)

    override fun reset() {
        super.reset()
        includeTimes = false
        enabledStartHour = null
        enabledEndHour = null
        daysEnabled = Weekday.all
        isConsecutive = true
        programDuration = 1
    }

    /**
     * takeIf gives null when includeTimes is false, so presentIfNotNull leaves days absent. The
     * time conditions are always sent as present, but carry null when times are off or the hour is
     * unset. The duration is sent in seconds, so 2 hours becomes 7200.
     */
    fun buildForCreate(): CreateTariffTaskInput = CreateTariffTaskInput(
        actionDeviceIdentifier = deviceId,
        days = Optional.presentIfNotNull(timerDaysEnabled().takeIf { includeTimes }),
        startTimeCondition = Optional.present(createTimerJobConfigInput(enabledStartHour)),
        isEnabled = this.isEnabled,
        isProgramConsecutive = isConsecutive,
        programDurationSeconds = programDuration * 3600, // Convert hours to seconds
        endTimeCondition = Optional.present(createTimerJobConfigInput(enabledEndHour))
    )

    /**
     * Needs a task id, which requireTaskId supplies; every field is wrapped in Optional so the
     * update always sends all of them.
     */
    fun buildForUpdate(): UpdateTariffTaskInput = UpdateTariffTaskInput(
        actionDeviceIdentifier = Optional.present(deviceId),
        days = Optional.presentIfNotNull(timerDaysEnabled().takeIf { includeTimes }),
        endTimeCondition = Optional.present(createTimerJobConfigInput(enabledEndHour)),
        identifier = requireTaskId(),
        isEnabled = Optional.present(isEnabled),
        isProgramConsecutive = Optional.present(isConsecutive),
        programDurationSeconds = Optional.present(programDuration * 3600),  // Convert hours to seconds
        startTimeCondition = Optional.present(createTimerJobConfigInput(enabledStartHour))
    )

    /**
     * Removal needs only the task id.
     */
    fun buildForRemove(): RemoveTariffTaskInput = RemoveTariffTaskInput(requireTaskId())

    /**
     * Unlike create and update, this plan query never carries days.
     */
    fun buildForExecutionPlan(): TaskExecutionPlanQuery = TaskExecutionPlanQuery(
        startTimeCondition = Optional.present(createTimerJobConfigInput(enabledStartHour)),
        durationSeconds = programDuration * 3600,
        endTimeCondition = Optional.present(createTimerJobConfigInput(enabledEndHour)),
        isConsecutive = isConsecutive,
    )


    /**
     * Returns null if the hour is null or includeTimes is false. Otherwise it builds a TIME event
     * carrying the hour formatted as a two-digit string.
     */
    private fun createTimerJobConfigInput(time: Int?): CreateTimerJobConfigInput? =
        time?.takeIf { includeTimes }?.let {
            CreateTimerJobConfigInput(
                event = TimerEvent.TIME,
                time = Optional.presentIfNotNull(formatAsTwoDigitHour(it)),
            )
        }
}

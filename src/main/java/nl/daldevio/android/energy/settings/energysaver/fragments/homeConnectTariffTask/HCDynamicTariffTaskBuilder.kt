/*
 * Holds the start and end hour of a dynamic-tariff task and turns them, together with the device
 * id, task id and enabled flag from TaskBuilder, into the GraphQL inputs for create, update,
 * remove and execution-plan requests. Each hour becomes a TIME timer condition, rebuilt from the
 * current hours every time an input is built. The hours default to 9 and 17, and those defaults
 * come back on reset and whenever a string cannot be parsed.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.homeConnectTariffTask

import com.apollographql.apollo3.api.Optional
import nl.daldevio.android.energy.settings.energysaver.fragments.formatAsTwoDigitHour
import nl.daldevio.android.energy.settings.energysaver.fragments.parseTwoDigitHour
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskBuilder
import nl.daldevio.android.energy.type.CreateHomeConnectTariffTaskInput
import nl.daldevio.android.energy.type.CreateTimerJobConfigInput
import nl.daldevio.android.energy.type.HomeConnectTariffTaskSchedulePeriodInput
import nl.daldevio.android.energy.type.RemoveHomeConnectTariffTaskInput
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.UpdateHomeConnectTariffTaskInput

class HCDynamicTariffTaskBuilder : TaskBuilder() {
    /**
     * 9 and 17 are the defaults; reset and the two string setters fall back to these same values.
     */
    var startHour: Int = 9
    var endHour: Int = 17

    override fun reset() {
        super.reset()
        startHour = 9
        endHour = 17
    }

    /**
     * Recomputed from startHour on every read. The !! throws NullPointerException if
     * formatAsTwoDigitHour returns null for the held hour.
     */
    private val formattedStartHour: String
        get() = formatAsTwoDigitHour(startHour)!!

    fun setStartHourFromString(newValue: String?) {
        // A null or unparsable string resets the hour to 9 instead of keeping the previous value.
        startHour = newValue.parseTwoDigitHour() ?: 9
    }

    private val formattedEndHour: String
        get() = formatAsTwoDigitHour(endHour)!!

    fun setEndHourFromString(newValue: String?) {
        endHour = newValue.parseTwoDigitHour() ?: 17
    }

    /**
     * A created task is always sent as enabled, whatever the inherited isEnabled holds.
     */
    fun buildForCreate(): CreateHomeConnectTariffTaskInput {
        return CreateHomeConnectTariffTaskInput(
            actionDeviceIdentifier = deviceId,
            startTimeCondition = startHourJob,
            isEnabled = true,
            endTimeCondition = endHourJob,
        )
    }

    /**
     * Both time conditions are always sent as present. isEnabled and deviceId are wrapped with
     * presentIfNotNull, so a null value is sent as Absent rather than as an explicit null.
     */
    fun buildForUpdate(): UpdateHomeConnectTariffTaskInput {
        return UpdateHomeConnectTariffTaskInput(
            identifier = requireTaskId(),
            endTimeCondition = Optional.Present(endHourJob),
            startTimeCondition = Optional.Present(startHourJob),
            isEnabled = Optional.presentIfNotNull(isEnabled),
            actionDeviceIdentifier = Optional.presentIfNotNull(deviceId),
        )
    }

    fun buildForRemove(): RemoveHomeConnectTariffTaskInput {
        return RemoveHomeConnectTariffTaskInput(taskId = requireTaskId())
    }

    /**
     * Carries only the two time conditions, with no device or task identifier.
     */
    fun buildForUpdateExecutionPlan(): HomeConnectTariffTaskSchedulePeriodInput {
        return HomeConnectTariffTaskSchedulePeriodInput(
            startTimeCondition = Optional.Present(startHourJob),
            endTimeCondition = Optional.Present(endHourJob),
        )
    }

    /**
     * Built fresh on each access, so it always reflects the current startHour.
     */
    private val startHourJob: CreateTimerJobConfigInput
        get() {
            return CreateTimerJobConfigInput(
                event = TimerEvent.TIME,
                time = Optional.Present(formattedStartHour),
            )
        }

    private val endHourJob: CreateTimerJobConfigInput
        get() {
            return CreateTimerJobConfigInput(
                event = TimerEvent.TIME,
                time = Optional.Present(formattedEndHour),
            )
        }
}

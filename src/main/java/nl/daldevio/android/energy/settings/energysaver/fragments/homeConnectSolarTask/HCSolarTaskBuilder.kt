/*
 * Holds the start and end hour of a solar task being edited and turns them, with the device, task
 * id and enabled flag from TaskBuilder, into GraphQL inputs for create, update, remove and a
 * schedule-window change. Hours are stored as nullable Ints and reach each input through the
 * two-digit string properties, formatted when a build method is called. reset calls the base reset
 * and then clears both hours.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.homeConnectSolarTask

import com.apollographql.apollo3.api.Optional
import nl.daldevio.android.energy.settings.energysaver.fragments.formatAsTwoDigitHour
import nl.daldevio.android.energy.settings.energysaver.fragments.parseTwoDigitHour
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskBuilder
import nl.daldevio.android.energy.type.CreateHomeConnectSolarTaskInput
import nl.daldevio.android.energy.type.CreateTimerJobConfigInput
import nl.daldevio.android.energy.type.HomeConnectSolarTaskScheduleWindowInput
import nl.daldevio.android.energy.type.RemoveHomeConnectSolarTaskInput
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.UpdateHomeConnectSolarTaskInput

class HCSolarTaskBuilder : TaskBuilder() {
    var startHour: Int? = null
    var endHour: Int? = null

    override fun reset() {
        super.reset()
        startHour = null
        endHour = null
    }

    /**
     * Reads and writes the same backing value as startHour, so the two always agree; the setter
     * stores whatever parseTwoDigitHour returns for the text.
     */
    var startHourString
        get() = formatAsTwoDigitHour(startHour)
        set(newValue) {
            startHour = newValue.parseTwoDigitHour()
        }

    var endHourString
        get() = formatAsTwoDigitHour(endHour)
        set(newValue) {
            endHour = newValue.parseTwoDigitHour()
        }

    /**
     * Each let block always returns an object, so both conditions are always sent as Present, and
     * only their time is Absent when the formatted hour is null. isNewConfiguration is true
     * exactly when taskId is null.
     */
    fun buildScheduleWindowInput() = HomeConnectSolarTaskScheduleWindowInput(
        endTimeCondition = Optional.presentIfNotNull(endHourString.let {
            CreateTimerJobConfigInput(
                event = TimerEvent.TIME,
                time = Optional.presentIfNotNull(it)
            )
        }),
        isNewConfiguration = Optional.presentIfNotNull(taskId == null),
        startTimeCondition = Optional.presentIfNotNull(startHourString.let {
            CreateTimerJobConfigInput(
                event = TimerEvent.TIME,
                time = Optional.presentIfNotNull(it)
            )
        })
    )

    /**
     * The start hour becomes the start time condition and the end hour the end time condition.
     */
    fun buildForCreate() = CreateHomeConnectSolarTaskInput(
        actionDeviceIdentifier = deviceId,
        startTimeCondition = startHourString.let {
            // Create takes this config bare, not wrapped in Optional; its time is still Absent
            // when the formatted start hour is null.
            CreateTimerJobConfigInput(
                event = TimerEvent.TIME,
                time = Optional.presentIfNotNull(it)
            )
        },
        isEnabled = isEnabled,
        endTimeCondition = endHourString.let {
            CreateTimerJobConfigInput(
                event = TimerEvent.TIME,
                time = Optional.presentIfNotNull(it)
            )
        }
    )

    /**
     * deviceId and enabled are wrapped as Present, so an update always sends them. The hour
     * configs use the same start and end mapping as create.
     */
    fun buildForUpdate() = UpdateHomeConnectSolarTaskInput(
        actionDeviceIdentifier = Optional.Present(deviceId),
        identifier = taskId ?: "",
        isEnabled = Optional.Present(isEnabled),
        startTimeCondition = Optional.presentIfNotNull(startHourString.let {
            // presentIfNotNull always yields Present here because the let result is never null, so
            // an update sends both conditions every time.
            CreateTimerJobConfigInput(
                event = TimerEvent.TIME,
                time = Optional.presentIfNotNull(it)
            )
        }),
        endTimeCondition = Optional.presentIfNotNull(endHourString.let {
            CreateTimerJobConfigInput(
                event = TimerEvent.TIME,
                time = Optional.presentIfNotNull(it)
            )
        })
    )

    fun buildForRemove() = RemoveHomeConnectSolarTaskInput(id = requireTaskId())
}

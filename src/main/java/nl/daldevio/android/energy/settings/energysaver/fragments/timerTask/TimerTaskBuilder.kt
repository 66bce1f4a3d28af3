/*
 * Holds a timer task's on and off triggers and its active weekdays, on top of the shared
 * TaskBuilder fields, and turns them into GraphQL mutation inputs. State is filled in either
 * through the properties or through setFromQueryResult. One of buildForCreate, buildForUpdate or
 * buildForRemove then produces the input. The update and remove paths call requireTaskId, so a
 * task id must be set before either is used. reset returns the timer fields to no triggers and
 * every weekday.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.timerTask

import com.apollographql.apollo3.api.Optional

import nl.daldevio.android.energy.FetchTimerTaskQuery
import nl.daldevio.android.energy.FetchTimerTaskQuery.Data.Home.Task.Companion.asTimerTask
import nl.daldevio.android.energy.io.graphql.extensions.toWeekday
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskBuilder
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerPickerMode
import nl.daldevio.android.energy.type.CreateTimerJobConfigInput
import nl.daldevio.android.energy.type.CreateTimerTaskInput
import nl.daldevio.android.energy.type.RemoveTimerTaskInput
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.UpdateTimerJobConfigInput
import nl.daldevio.android.energy.type.UpdateTimerTaskInput
import nl.daldevio.android.energy.util.toTimerDay
import nl.daldevio.android.shared.date.Weekday

class TimerTaskBuilder : TaskBuilder() {

	var enableTrigger: TaskMomentTrigger? = null
	var disableTrigger: TaskMomentTrigger? = null
	var daysEnabled: List<Weekday> = Weekday.all

	override fun reset() {
		super.reset()
		enableTrigger = null
		disableTrigger = null
		daysEnabled = Weekday.all
	}

    /**
     * Maps each weekday through toTimerDay in list order; an empty list or duplicates pass through
     * unchanged.
     */
    fun timerDaysEnabled(): List<TimerDay> {
        return daysEnabled.map { it.toTimerDay() }
    }

    // Create builder from graphql query result

    fun setFromQueryResult(taskQuery: FetchTimerTaskQuery.Data.Home.Task) {
        // isEnabled is copied even when the task is not a timer task, and in that case the
        // triggers and days keep their earlier values.
        this.isEnabled = taskQuery.isEnabled
        val task = taskQuery.asTimerTask()
        if (task != null) {
            this.enableTrigger = TaskMomentTrigger.fromStartEndTimeJob(task.onCondition)
            this.disableTrigger = TaskMomentTrigger.fromStartEndTimeJob(task.offCondition)
            this.daysEnabled = task.days.map { it.toWeekday() }
        }
    }

    // Acquire input types for mutations

	fun buildForCreate() = CreateTimerTaskInput(
		actionDeviceIdentifier = deviceId,
		isEnabled = isEnabled,
		onCondition = Optional.Present(this.createNewTimerJobConfigInput(enableTrigger)),
		offCondition = Optional.Present(this.createNewTimerJobConfigInput(disableTrigger)),
		days = timerDaysEnabled()
	)

	/**
	 * Device id, enabled flag and days go through presentIfNotNull, so a null one is left absent.
	 * Both conditions are always Present, holding null for a missing or Never trigger.
	 */
	fun buildForUpdate() = UpdateTimerTaskInput(
		identifier = requireTaskId(),
		actionDeviceIdentifier = Optional.presentIfNotNull(deviceId),
		isEnabled = Optional.presentIfNotNull(isEnabled),
		onCondition = Optional.Present(this.createUpdateTimerJobConfigInput(enableTrigger)),
		offCondition = Optional.Present(this.createUpdateTimerJobConfigInput(disableTrigger)),
		days = Optional.presentIfNotNull(timerDaysEnabled()),
	)

	fun buildForRemove() = RemoveTimerTaskInput(
		taskId = requireTaskId()
	)

	/**
	 * A null trigger or one in Never mode gives null, which buildForCreate still sends as a
	 * present condition. Otherwise offset and time are each included only when non-null. For
	 * example, a Sunset trigger with offset 30 and no time yields offsetMinutes 30 and an absent
	 * time.
	 */
	private fun createNewTimerJobConfigInput(trigger: TaskMomentTrigger? = null): CreateTimerJobConfigInput? {
		return trigger?.takeIf { it.mode != TaskMomentTriggerPickerMode.Never }?.let { notNullTrigger ->
			CreateTimerJobConfigInput(
				event = notNullTrigger.mode.toTimerEvent(),
				offsetMinutes = Optional.presentIfNotNull(notNullTrigger.offset),
				time = Optional.presentIfNotNull(notNullTrigger.time),
			)
		}
	}

	/**
	 * Filters triggers the same way as the create variant, but takes the event from timerEventFrom
	 * and wraps it in Optional. Never triggers are already dropped by the filter, so the event
	 * here is always present.
	 */
	private fun createUpdateTimerJobConfigInput(trigger: TaskMomentTrigger? = null): UpdateTimerJobConfigInput? {
		return trigger?.takeIf { it.mode != TaskMomentTriggerPickerMode.Never }?.let { notNullTrigger ->
			UpdateTimerJobConfigInput(
				event = Optional.presentIfNotNull(timerEventFrom(trigger)),
				offsetMinutes = Optional.presentIfNotNull(notNullTrigger.offset),
				time = Optional.presentIfNotNull(notNullTrigger.time),
			)
		}
	}

	/**
	 * Maps the picker mode to a GraphQL timer event: Sunrise to SUNRISE, Sunset to SUNSET and Time
	 * to TIME. A null trigger or Never mode gives null.
	 */
	fun timerEventFrom(trigger: TaskMomentTrigger? = null): TimerEvent? {
		return trigger?.let {
			when (it.mode) {
				TaskMomentTriggerPickerMode.Never -> null
				TaskMomentTriggerPickerMode.Sunrise -> TimerEvent.SUNRISE
				TaskMomentTriggerPickerMode.Sunset -> TimerEvent.SUNSET
				TaskMomentTriggerPickerMode.Time -> TimerEvent.TIME
			}
		}
	}
}

/*
 * Holds the editable state of one measurement notification setting and turns it into GraphQL
 * inputs for creating, updating and removing that setting. State comes either from reset, which
 * restores defaults, or from setFromQueryResult, which copies a fetched setting. All build methods
 * read the same fields. includeTime decides whether the days list and the start and end time
 * conditions are sent at all. The condition input needs a graph identifier, and update and remove
 * also call requireNotificationId from TaskBuilder.
 */
package nl.daldevio.android.energy.settings.notifications

import android.content.Context

import com.apollographql.apollo3.api.Optional

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.FetchNotificationQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.graphql.extensions.toWeekday
import nl.daldevio.android.energy.settings.energysaver.fragments.MeasurementTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskBuilder
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerPickerMode
import nl.daldevio.android.energy.type.ComparisonOperator
import nl.daldevio.android.energy.type.CreateMeasurementConditionInput
import nl.daldevio.android.energy.type.CreateMeasurementNotificationSettingInput
import nl.daldevio.android.energy.type.RemoveMeasurementNotificationSettingInput
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.UpdateMeasurementNotificationSettingInput
import nl.daldevio.android.energy.type.UpdateTimerJobConfigInput
import nl.daldevio.android.energy.util.toTimerDay
import nl.daldevio.android.shared.date.Weekday

/**
 * isEnabled, reset and requireNotificationId come from TaskBuilder, and the fields below add the
 * measurement, time window, cooldown and title.
 */
class NotificationTaskBuilder : TaskBuilder() {
    // -----------------------------------------------------------------------------
    //  Notification specific settings
    // -----------------------------------------------------------------------------

    var graphIdentifier : String? = null
    /**
     * Null means no direction chosen yet. buildConditionInput turns that into LESS_THAN, while
     * createMeasurementTriggerInput throws on it.
     */
    var wattComparisonDirection: MeasurementTrigger? = null

    // Value to watch, in Watt's
    var wattTriggerThreshold: Int = 0

    // Time the measured watt's must be valid, in minutes
    var timeTriggerThreshold: Int = 1

    // Whether or not we should include time when sending in the request
    var includeTime: Boolean = false

    /**
     * A null trigger, or one whose mode is Never, produces no time condition in the built input.
     */
    var enabledStartTime: TaskMomentTrigger? = null
    var enabledEndTime: TaskMomentTrigger? = null
    /**
     * The days are only sent when includeTime is true, so this list has no effect otherwise.
     */
    var daysEnabled: List<Weekday> = Weekday.all


    // Number of minutes we disable notifications if sending one for ../x min
    var disabledTimeout: Int = 15

    // Notification title/metadata
    var notificationTitle: String = ""

    // -----------------------------------------------------------------------------
    //  Interaction
    // -----------------------------------------------------------------------------

    override fun reset() {
        // The base state is reset first, and the values below repeat the field initializers, so a
        // reused builder matches a freshly created one.
        super.reset()
        graphIdentifier = null
        wattComparisonDirection = null
        wattTriggerThreshold = 0
        timeTriggerThreshold = 1
        includeTime = false
        enabledStartTime = null
        enabledEndTime = null
        daysEnabled = Weekday.all
        disabledTimeout = 15
        notificationTitle = ""
    }

    /**
     * Overwrites every notification field from a fetched setting, so state from earlier edits is
     * replaced.
     */
    fun setFromQueryResult(taskQuery: FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting) {
        isEnabled = taskQuery.isEnabled
        graphIdentifier = taskQuery.measurementCondition.graphIdentifier
        wattComparisonDirection = MeasurementTrigger.fromOperator(taskQuery.measurementCondition.operator)
        wattTriggerThreshold = taskQuery.measurementCondition.value
        timeTriggerThreshold = taskQuery.measurementCondition.durationMinutes

        enabledStartTime = TaskMomentTrigger.fromStartEndTimeCondition(taskQuery.startTimeCondition)
        enabledEndTime = TaskMomentTrigger.fromStartEndTimeCondition(taskQuery.endTimeCondition)

        // includeTime is inferred rather than stored. A setting with only a start time gives true,
        // so the next build sends the days and both time conditions.
        includeTime = enabledStartTime != null || enabledEndTime != null
        daysEnabled = taskQuery.days.map { it.toWeekday() }
        disabledTimeout = taskQuery.notificationCooldownMinutes

        notificationTitle = taskQuery.title
    }

    private fun requireGraphIdentifier(): String {
        // Fails fast when a build runs before a graph identifier has been set or loaded.
        return graphIdentifier ?: throw IllegalStateException("No graph identifier was loaded!")
    }

    fun getTimerDaysEnabled() : List<TimerDay> {
        return daysEnabled.map { it.toTimerDay() }
    }

    /**
     * Durations under 60 minutes are shown in minutes, and longer ones in whole hours using
     * integer division. For example, 15 gives "15" plus the minute character, and 90 gives "1"
     * plus the hour character, dropping the remaining 30 minutes.
     */
    fun getShortFormattedDisabledTimeout(context: Context): String {
        if (disabledTimeout < 60) {
            return "$disabledTimeout${context.getString(R.string.time_minute_character)}"
        }
        return "${disabledTimeout / 60}${context.getString(R.string.time_hour_character)}"
    }


    // -----------------------------------------------------------------------------
    //  Building
    // -----------------------------------------------------------------------------
    fun buildForNotificationUpdate() : UpdateMeasurementNotificationSettingInput {
        // Every optional field is wrapped in Optional.Present, even when its value is null. A
        // missing day list or time condition is therefore sent as an explicit null instead of
        // being left out.
        return UpdateMeasurementNotificationSettingInput(
            days = Optional.Present(if (includeTime) { getTimerDaysEnabled() } else { null }),
            endTimeCondition = Optional.Present(createUpdateTimerJobConfigInput(enabledEndTime)),
            identifier = requireNotificationId(),
            isEnabled = isEnabled,
            measurementCondition = Optional.Present(createMeasurementTriggerInput()),
            notificationCooldownMinutes = Optional.Present(disabledTimeout),
            startTimeCondition = Optional.Present(createUpdateTimerJobConfigInput(enabledStartTime)),
            title = Optional.Present(notificationTitle)
        )
    }

    /**
     * The home id comes from the app's stored preferences. The !! throws if App.instance or
     * currentHomeId is null. The condition is built with buildConditionInput, which does not
     * reject an unset comparison direction.
     */
    fun buildForCreate(): CreateMeasurementNotificationSettingInput {
        return CreateMeasurementNotificationSettingInput(
            days = Optional.Present(if (includeTime) { getTimerDaysEnabled() } else { null }),
            endTimeCondition = Optional.Present(createUpdateTimerJobConfigInput(enabledEndTime)),
            homeId = App.instance?.storedPreferences?.currentHomeId!!,
            isEnabled = isEnabled,
            measurementCondition = buildConditionInput(),
            notificationCooldownMinutes = Optional.Present(disabledTimeout),
            startTimeCondition = Optional.Present(createUpdateTimerJobConfigInput(enabledStartTime)),
            title = notificationTitle,
        )
    }

    /**
     * Removal only needs the notification identifier.
     */
    fun buildForRemove() : RemoveMeasurementNotificationSettingInput {
        return RemoveMeasurementNotificationSettingInput(
            id = requireNotificationId()
        )
    }

    private fun buildConditionInput(): CreateMeasurementConditionInput {
        return CreateMeasurementConditionInput(
            durationMinutes = timeTriggerThreshold,
            graphIdentifier = requireGraphIdentifier(),
            operator = if (wattComparisonDirection == MeasurementTrigger.Above) {
                ComparisonOperator.GREATER_THAN
            } else {
                ComparisonOperator.LESS_THAN
            },
            value = wattTriggerThreshold,
        )
    }

    // -----------------------------------------------------------------------------
    //  Helpers
    // -----------------------------------------------------------------------------

    private fun createUpdateTimerJobConfigInput(trigger: TaskMomentTrigger? = null) : UpdateTimerJobConfigInput? {
        // Yields null when the trigger is absent, its mode is Never, or includeTime is false. In
        // each of these cases no time condition is built.
        val activeTrigger = trigger?.takeIf { it.mode != TaskMomentTriggerPickerMode.Never }?.takeIf { includeTime }
        return activeTrigger?.let {
            // presentIfNotNull leaves out any part the trigger does not have. A trigger with a
            // time but no offset sends no offsetMinutes field.
            UpdateTimerJobConfigInput(
                event = Optional.presentIfNotNull(it.mode.toTimerEvent()),
                offsetMinutes = Optional.presentIfNotNull(it.offset),
                time = Optional.presentIfNotNull(it.time),
            )
        }
    }

    private fun createMeasurementTriggerInput() : CreateMeasurementConditionInput {
        // This is the same check as requireGraphIdentifier, but with a different message.
        val activeGraphIdentifier = graphIdentifier ?: throw IllegalStateException("No graph selected")

        return CreateMeasurementConditionInput(
            durationMinutes = timeTriggerThreshold,
            graphIdentifier = activeGraphIdentifier,
            operator = when(wattComparisonDirection) {
                // Unlike buildConditionInput, a missing direction here throws instead of
                // defaulting to LESS_THAN.
                MeasurementTrigger.Above -> ComparisonOperator.GREATER_THAN
                MeasurementTrigger.Below -> ComparisonOperator.LESS_THAN
                else -> throw IllegalStateException("No measurement trigger selected")
            },
            value = wattTriggerThreshold,
        )
    }

}

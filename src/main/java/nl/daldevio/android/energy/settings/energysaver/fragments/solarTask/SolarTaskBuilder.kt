/*
 * Holds the settings of a solar-powered device task, combining the base task state with a watt
 * threshold and a minimum on-time kept in minutes. A query result fills the fields, and the
 * builder then produces the create, update or remove input for the server, converting minutes to
 * seconds on the way out.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.solarTask

import com.apollographql.apollo3.api.Optional
import nl.daldevio.android.energy.FetchSolarTaskQuery
import nl.daldevio.android.energy.FetchSolarTaskQuery.Data.Home.Task.Companion.asSolarTask
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskBuilder
import nl.daldevio.android.energy.type.CreateSolarTaskInput
import nl.daldevio.android.energy.type.RemoveSolarTaskInput
import nl.daldevio.android.energy.type.UpdateSolarTaskInput

class SolarTaskBuilder : TaskBuilder() {
    var requiredWatts: Int = 1000
    var minimumOnTime: Int = 5 // minutes

    /**
     * Restores the same defaults as the field initializers, after the base state is cleared.
     */
    override fun reset() {
        super.reset()
        requiredWatts = 1000
        minimumOnTime = 5
    }

    /**
     * The server expects seconds, so 5 minutes becomes 300.
     */
    fun minimumOnTimeSeconds(): Int {
        return minimumOnTime * 60
    }

    fun setFromQueryResult(taskQuery: FetchSolarTaskQuery.Data.Home.Task) {
        isEnabled = taskQuery.isEnabled
        val solarTask = taskQuery.asSolarTask()
        // A task that isn't a solar task copies only isEnabled; watts and on-time keep their
        // current values.
        if (solarTask != null) {
            // Integer division drops leftover seconds: 150 seconds loads as 2 minutes and is
            // written back as 120.
            minimumOnTime = solarTask.actionDeviceMinimumOnTimeSeconds / 60
            requiredWatts = solarTask.actionDeviceRequiredWatts
        }
    }

    fun buildForCreate(): CreateSolarTaskInput {
        return CreateSolarTaskInput(
            actionDeviceIdentifier = deviceId,
            actionDeviceMinimumOnTimeSeconds = minimumOnTimeSeconds(),
            actionDeviceRequiredWatts = requiredWatts,
            isEnabled = isEnabled,
        )
    }

    /**
     * presentIfNotNull marks null values as absent; the two Int settings are non-null, so they are
     * always sent.
     */
    fun buildForUpdate(): UpdateSolarTaskInput {
        return UpdateSolarTaskInput(
            actionDeviceIdentifier = Optional.presentIfNotNull(deviceId),
            actionDeviceMinimumOnTimeSeconds = Optional.presentIfNotNull(minimumOnTimeSeconds()),
            actionDeviceRequiredWatts = Optional.presentIfNotNull(requiredWatts),
            identifier = requireTaskId(),
            isEnabled = Optional.presentIfNotNull(isEnabled),
        )
    }

    fun buildForRemove(): RemoveSolarTaskInput {
        return RemoveSolarTaskInput(taskId = requireTaskId())
    }
}

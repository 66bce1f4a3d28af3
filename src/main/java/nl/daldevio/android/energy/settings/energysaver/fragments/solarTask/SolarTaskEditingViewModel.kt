/*
 * Edits one solar task for a device: it loads data over GraphQL, keeps the edits in a task
 * builder, and sends create, update or remove mutations built from that builder. fetch runs in one
 * of two modes. With no taskId it reads a template and picks a starting wattage from the device's
 * peak usage. With a taskId it loads the existing task into the builder and keeps it in oldTask.
 * deviceName and oldTask are both filled by fetch, so the text helpers and hasChanged depend on
 * fetch having run after init.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.solarTask

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import kotlin.math.abs
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.CreateSolarTaskMutation
import nl.daldevio.android.energy.FetchSolarTaskQuery
import nl.daldevio.android.energy.FetchSolarTaskQuery.Data.Home.Task.Companion.asSolarTask
import nl.daldevio.android.energy.GetSolarTaskTemplateQuery
import nl.daldevio.android.energy.GetSolarTaskTemplateQuery.Data.Home.Device.Companion.asCloudDevice
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.RemoveSolarTaskMutation
import nl.daldevio.android.energy.UpdateSolarTaskMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.settings.energysaver.fragments.taskBase.TaskEditingViewModel
import nl.daldevio.android.energy.type.CreateSolarTaskInput
import nl.daldevio.android.energy.type.RemoveSolarTaskInput
import nl.daldevio.android.energy.type.TaskFilterInput
import nl.daldevio.android.energy.type.UpdateSolarTaskInput
import nl.daldevio.android.energy.util.SavedStateProperty

class SolarTaskEditingViewModel(savedState: SavedStateHandle) : TaskEditingViewModel() {

    /**
     * The builder comes from SavedStateProperty over savedState, with a new SolarTaskBuilder as
     * its initial value; every getter, setter and mutation below reads or writes this one
     * instance.
     */
    override val taskBuilder by SavedStateProperty(
        savedState, SolarTaskBuilder()
    )

    /**
     * Holds the task as fetched in update mode. While it is null (create mode, or before fetch),
     * hasChanged reports no change.
     */
    private var oldTask: FetchSolarTaskQuery.Data.Home.Task? = null
    /**
     * Stays empty until fetch sets it; the subtitle and footer text insert it as is.
     */
    private var deviceName: String = ""

    // Generate List of possible wattPickerValues
    // 5 - 49 => step 5
    // 50 - 99 => step 25
    // 100 - 999 => step 50
    // 1000 - 7999 => step 100
    // 8000 - 30000 => step 500
    val wattPickerValues: List<Int> by lazy {
        ((5..49 step 5) + (50..99 step 25) + (100..999 step 50) + (1000..7999 step 100) + (8000..30000 step 500)).reversed()
    }

    override fun init(deviceId: String, taskId: String?) {
        super.init(deviceId, taskId)
        // Clearing the snapshot keeps hasChanged false until fetch stores the task for the new
        // ids.
        oldTask = null
    }

    fun setRequiredWattsFromPickerIndex(index: Int) {
        // wattPickerValues is reversed, so index 0 gives 30000 and the last index gives 5. An
        // index outside the list throws.
        taskBuilder.requiredWatts = wattPickerValues[index]
    }

    fun minimumTimeEnabled(): Int = taskBuilder.minimumOnTime

    fun getMinimumTimeOnString(context: Context): String {
        val minutes = minimumTimeEnabled()
        // Hours use integer division, so 90 minutes shows as 1 followed by the hour character, and
        // the 30 extra minutes are dropped.
        if(minutes < 60) {
            return "$minutes${context.getString(R.string.time_minute_character)}"
        }else {
            return "${minutes / 60}${context.getString(R.string.time_hour_character)}"
        }
    }

    fun setMinimumTimeEnabled(newValue: Int) {
        taskBuilder.minimumOnTime = newValue
    }

    override fun hasChanged(): Boolean {
        if(oldTask == null) {
            return false
        }
        // Only the enabled flag, the minimum on time in seconds and the required watts are
        // compared. If the stored task does not convert with asSolarTask, the result is false.
        return oldTask?.asSolarTask()?.let {
            it.isEnabled != taskBuilder.isEnabled ||
            it.actionDeviceMinimumOnTimeSeconds != taskBuilder.minimumOnTimeSeconds() ||
            it.actionDeviceRequiredWatts != taskBuilder.requiredWatts
        } ?: false
    }

    fun taskDescription(context: Context): String {
        return if(!isEnabled) {
            context.getString(R.string.disabled)
        }else {
            context.getString(R.string.row_solar_task_subtitle, deviceName)
        }
    }

    fun footerDescription(context: Context): String {
        val watts = selectedWattPickerValue()
        // The footer gets the raw minute count, not the hour form from getMinimumTimeOnString.
        val minutes = minimumTimeEnabled().toString()
        return context.getString(R.string.solar_task_footer, deviceName, watts, minutes)
    }

    fun selectedWattPickerValue(): String {
        val currentWattsValue = taskBuilder.requiredWatts
        return currentWattsValue.toString()
    }

    private fun findNearestValidWattPickerValue(value: Int): Int {
        // Returns the list entry closest to value. minByOrNull keeps the first of equal distances,
        // and the list runs from high to low, so 1050 gives 1100 rather than 1000, while 1030
        // gives 1000.
        return wattPickerValues.minByOrNull {
            abs(it - value)
        } ?: wattPickerValues.first()
    }

    override suspend fun fetch() {
        val taskId = taskBuilder.taskId
        val deviceId = taskBuilder.deviceId
        val graphQLRepository = GraphQLRepository
        // The double-bang throws if there is no App instance or no stored home id.
        val homeId = App.instance?.storedPreferences?.currentHomeId!!

        if(taskId == null) {
            // Create
            val result = querySolarTaskTemplate(graphQLRepository, homeId, deviceId)
            val device = result.device?.asCloudDevice()
            deviceName = result.device?.name ?: ""

            // If the device is not a cloud device or has no peak usage, 1000 is used, which is
            // itself a picker value.
            val peakUsageWatts = device?.peakUsageWatts ?: 1000
            taskBuilder.requiredWatts = findNearestValidWattPickerValue(peakUsageWatts)
        }else {
            // Update
            val filter = TaskFilterInput(taskId)
            val result = querySolarTaskFetch(graphQLRepository, homeId, filter, deviceId)
            deviceName = result.device?.name ?: ""
            oldTask = result.task // Store a reference to the old task, to compare it for any changes..
            // When the response has no task, the builder keeps the values it already had.
            result.task?.let { taskBuilder.setFromQueryResult(it) }
        }
    }

    private suspend fun querySolarTaskFetch(graphQLRepository: GraphQLRepository, homeId: Int, filter: TaskFilterInput, deviceId: String): FetchSolarTaskQuery.Data.Home {
        // Throws if the response carries no home; querySolarTaskTemplate below does the same.
        return graphQLRepository.performQuery(FetchSolarTaskQuery(homeId, filter, deviceId)).home!!
    }

    private suspend fun querySolarTaskTemplate(graphQLRepository: GraphQLRepository, homeId: Int, deviceId: String): GetSolarTaskTemplateQuery.Data.Home {
        return graphQLRepository.performQuery(GetSolarTaskTemplateQuery(homeId, deviceId)).home!!
    }

    override suspend fun createTask() {
        // Each mutation builds its input from the builder at call time, so it sends the latest
        // edits.
        mutationSolarTaskCreate(GraphQLRepository, taskBuilder.buildForCreate())
    }

    private suspend fun mutationSolarTaskCreate(graphQLRepository: GraphQLRepository, input: CreateSolarTaskInput) {
        graphQLRepository.performMutation(CreateSolarTaskMutation(input))
    }

    override suspend fun updateTask() {
        mutationSolarTaskUpdate(GraphQLRepository, taskBuilder.buildForUpdate())
    }

    private suspend fun mutationSolarTaskUpdate(graphQLRepository: GraphQLRepository, input: UpdateSolarTaskInput) {
        graphQLRepository.performMutation(UpdateSolarTaskMutation(input))
    }

    override suspend fun removeTask() {
        mutationSolarTaskRemove(GraphQLRepository, taskBuilder.buildForRemove())
    }

    private suspend fun mutationSolarTaskRemove(graphQLRepository: GraphQLRepository, input: RemoveSolarTaskInput) {
        graphQLRepository.performMutation(RemoveSolarTaskMutation(input))
    }
}

/*
 * Exercises TimerTaskEditingViewModel directly, without any screen, against a cloud stub holding
 * one home with an energy socket. Each editor is built with an empty SavedStateHandle and then
 * given the socket and a task identifier through init, null for a new task. fetch follows before
 * any change, commit or read of the task. Results are read back through a TaskListViewModel, which
 * fetches the devices that support tasks.
 */
package nl.daldevio.android.energy.settings.energysaver

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.TaskListQuery.Data.Home.Device.Companion.asTaskDevice
import nl.daldevio.android.energy.settings.energysaver.fragments.TaskListViewModel
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerPickerMode
import nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.TaskMomentTriggerType
import nl.daldevio.android.energy.settings.energysaver.fragments.timerTask.TimerTaskEditingViewModel
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.shared.date.Weekday
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.cloud.WifiDevices

/** A timer task of an energy socket is created, listed, edited and removed. */
@RunWith(RobolectricTestRunner::class)
class TimerTaskTest {
    private val home = SignedInHome("tasks")
    private val socket = WifiDevices.create(home.cloud, "energysocket", homeId = home.home.id.toString(), name = "Kettle")

    /**
     * A new TaskListViewModel is fetched on each call, so the cloud's current tasks are seen.
     * single() fails unless the socket is listed exactly once, and the !! fails if it cannot
     * become a task device.
     */
    private fun tasksOfSocket() = runBlocking {
        TaskListViewModel().apply { fetch() }.devicesSupportingTasks
            .single { it.identifier == socket.identifier }.asTaskDevice()!!.tasks
    }

    @Test
    fun aTimerTaskIsCreatedListedEditedAndRemoved() = runBlocking {
        val editor = TimerTaskEditingViewModel(SavedStateHandle())
        editor.init(socket.identifier, null)
        editor.fetch()
        // An on moment of 07:30 and two weekdays are set before commit.
        editor.saveTimeSelection(TaskMomentTrigger(TaskMomentTriggerPickerMode.Time, "07:30"), TaskMomentTriggerType.On)
        editor.setDays(listOf(Weekday.Monday, Weekday.Friday))
        editor.commit()

        // single() also proves that the create made exactly one task.
        val created = tasksOfSocket().single()
        assertEquals(TaskType.TimerTask, created.type)

        val edit = TimerTaskEditingViewModel(SavedStateHandle())
        edit.init(socket.identifier, created.identifier)
        edit.fetch()
        assertEquals("07:30", edit.getTrigger(TaskMomentTriggerType.On)?.time)
        edit.isEnabled = false
        edit.commit()
        // A third view model reads the task from the cloud again, so the disabled state is checked
        // as stored and not as held by edit.
        val reopened = TimerTaskEditingViewModel(SavedStateHandle())
        reopened.init(socket.identifier, created.identifier)
        reopened.fetch()
        assertTrue(!reopened.isEnabled)

        // removeTask is called on edit, which still holds the task identifier given to it in init.
        edit.removeTask()
        assertTrue(tasksOfSocket().isEmpty())
    }

    @Test
    fun aTimerTaskWithoutOnOrOffMomentIsRefused() {
        val editor = TimerTaskEditingViewModel(SavedStateHandle())
        editor.init(socket.identifier, null)
        var refused = false
        // The new editor has neither an on nor an off moment, so validateInput must call invalid.
        // No fetch is made before the check.
        editor.validateInput(valid = {}, invalid = { refused = true })
        assertTrue(refused)
    }
}

package nl.daldevio.android.energy.settings.energysaver.fragments.taskBase

import androidx.annotation.StringRes

import nl.daldevio.android.energy.ui.baseActivity.SavingViewModel

abstract class TaskEditingViewModel : SavingViewModel() {
	protected abstract val taskBuilder: TaskBuilder

	open fun validateInput(
		valid: () -> Unit,
		@StringRes invalid: (message: Int) -> Unit
	) {
		// By default all input is accepted. Subclasses override this to report a string resource
		// through invalid.
		valid()
	}

	abstract override suspend fun fetch()

	open fun init(deviceId: String, taskId: String?) {
		taskBuilder.init(deviceId, taskId)
	}

	var isEnabled: Boolean
		get() = taskBuilder.isEnabled
		set(value) {
			taskBuilder.isEnabled = value
		}

	fun creatingNewTask(): Boolean {
		// This uses the same null-taskId test that commit() uses to choose between create and
		// update.
		return taskBuilder.taskId == null
	}

	open suspend fun commit() {
		// The task id comes from init, so a task opened without one is always created, never
		// updated.
		if (taskBuilder.taskId == null) {
			createTask()
		} else {
			updateTask()
		}
	}

	// Remove the current task based on the taskBuilder information
	abstract suspend fun removeTask()

	// Create or updates the task in the backend. If the taskId is null, a task should be created, otherwise updated
	protected abstract suspend fun createTask()

	protected abstract suspend fun updateTask()
}

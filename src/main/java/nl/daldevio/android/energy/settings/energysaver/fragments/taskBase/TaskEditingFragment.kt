/*
 * Base screen for creating, editing and deleting a task. On the first view creation it reads
 * identifiers from the arguments, passes them to viewModel.init and then loads data. The save
 * action validates the input, commits inside a GraphQL operation and finishes with Success. The
 * delete button asks for confirmation, removes the task and finishes with Back.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.taskBase

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.energysaver.fragments.TaskHeaderRowBinder
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.ui.baseActivity.fragments.EnergyListFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.ui.baseActivity.support.AskDiscardChangesOnClose
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.row.weekday.WeekdayPickerRowBinder
import nl.daldevio.android.hw.ui.view.section.section.button.HwButtonSection
import nl.daldevio.android.hw.ui.view.toggle.OnToggleListener

abstract class TaskEditingFragment : EnergyListFragment(), AskDiscardChangesOnClose
{
	// Observers refresh the task header when this fires. postValue allows it to be fired from any
	// thread.
	val updateHeaderLiveData = MutableLiveData<Unit>()

	// Stops init from running again when the view is recreated without saved state, so edits in
	// the builder are kept and only the sections reload.
	private var hasBeenCreatedBefore: Boolean = false
	// Loading is started in onViewCreated instead, after viewModel.init has set the identifiers.
	override val autoFetch = false

	protected fun updateTaskDescription() {
		updateHeaderLiveData.postValue(null)
	}

	override val sectionAdapter: SectionAdapter by lazy {
		super.sectionAdapter.apply {
			registerBindersWithListDecorator(
				TaskHeaderRowBinder(),
				WeekdayPickerRowBinder()
			)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		if (savedInstanceState == null && !hasBeenCreatedBefore) {
			// SOURCE_IDENTIFIER is the fallback for the device identifier, and having neither
			// throws. With no task identifier, taskId stays null and saving creates a new task.
			val deviceIdentifier = arguments?.getString("DEVICE_IDENTIFIER")
				?: arguments?.getString("SOURCE_IDENTIFIER")
				?: throw IllegalStateException("No deviceId or sourceId set when loading fragment")

			val taskIdentifier = arguments?.getString("TASK_IDENTIFIER")
				?: arguments?.getString("NOTIFICATION_IDENTIFIER")

			viewModel.init(deviceIdentifier, taskIdentifier)

			loadQLData()
			hasBeenCreatedBefore = true
		} else {
			reloadSections()
		}
	}

	override fun updateMenu() {
		activity.toolbar.setMenuActionToSave(viewLifecycleOwner) {
			viewModel.validateInput(

				valid = {
					if (activity.isInteractionDisabled()) return@validateInput

					(activity as AppCompatActivity).launchGraphQLOperation(false, false, true, null) {
						viewModel.commit()
						// Runs only after commit returns inside the launched operation.
						finishFragment(FragmentResult.Success)
					}

				},

				invalid = {
					activity.showErrorCloseDialog(
						getString(R.string.dialog_unable_save_title),
						getString(it),
						null,
						null
					)
				})
		}
	}

	protected val enableToggle: ToggleAccessory? get() {
		// A new task gets no toggle and keeps the default isEnabled of true.
		if (viewModel.creatingNewTask()) return null

		return ToggleAccessory(
			viewModel.isEnabled,
			object : OnToggleListener {
				override fun onToggle(isChecked: Boolean) {
					viewModel.isEnabled = isChecked

					// The header refresh is posted 300 ms later on the view, and nothing is posted
					// once the view is gone.
					view?.postDelayed({
						updateTaskDescription()
					}, 300)
				}
			})
	}

	protected val deleteTaskButton: HwButtonSection get() {
		return HwButtonSection(
			titleRes = nl.daldevio.android.energy.R.string.delete_task,
			onClickListener = {
				(activity as DialogSupport).showDialog(
					R.string.delete_task_title,
					R.string.delete_task_message,
					R.string.yes,
					R.string.no,
					{
						if (activity.isInteractionDisabled()) return@showDialog

						(activity as AppCompatActivity).launchGraphQLOperation(false, false, true, null) {
							viewModel.removeTask()
							// The screen finishes with Back rather than Success after a deletion.
							finishFragment(FragmentResult.Back)
						}
					}
				)
			}
		)
	}

	abstract override val viewModel: TaskEditingViewModel
}

/*
 * Builds the energy saver task screen as a list of sections. It starts with a header that links to
 * in-app support, then adds one header section per task-capable device listing its tasks, and ends
 * with an optional note naming switch-locked devices. All data is read from a TaskListViewModel
 * shared with the activity, so its fetch must already have filled the lists before getSections
 * runs. Tapping a task row or an add row ends the fragment with FragmentResult.Success and a
 * bundle keyed by DEVICE_IDENTIFIER; only task rows also carry OPEN_TASK, TASK_TYPE and
 * TASK_IDENTIFIER.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.TaskListQuery
import nl.daldevio.android.energy.TaskListQuery.Data.Home.Device.Companion.asTaskDevice
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.io.graphql.extensions.toIconRes
import nl.daldevio.android.energy.ui.baseActivity.fragments.EnergyListFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.description.DescriptionRowModel
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection

class TaskListFragment : EnergyListFragment() {
    /**
     * Scoped to the host activity rather than the fragment, so this is the same instance other
     * fragments of that activity use, and its loaded lists outlive a recreated fragment.
     */
    override val viewModel: TaskListViewModel by activityViewModels()

    @StringRes
    override val toolbarTitleRes: Int = R.string.energy_saver

    /**
     * Section order is fixed: the support header, then the devices in the view model's order, then
     * the lock note. With no devices and no locked devices, only the support header is returned.
     */
    override fun getSections(): List<Section> =
        buildList {
            add(
                HwHeaderSection(
                    iconRes = R.drawable.ic_natural,
                    titleRes = R.string.energy_saver,
                ).apply {
                    addSection(
                        DescriptionRowModel(
                            accessory = ChevronAccessory(
                                clickListener = {
                                    (activity as AppCompatActivity).launchOperation(false) {
                                        // Runs inside launchOperation on the host activity, so the
                                        // activity cast above throws if the fragment's host is not
                                        // an AppCompatActivity.
                                        Redirect.redirectToTarget(RedirectTarget.InAppSupportEnergySaver.value, false)
                                    }
                                }),
                            descriptionRes = R.string.ias_energy_saver,
                        ).asListSection()
                    )
                }
            )

            // These devices have already been filtered to task-capable, not switch-locked ones and
            // sorted by name.
            viewModel.devicesSupportingTasks.forEach { device ->
                add(
                    HwHeaderSection(
                        iconRes = device.icon.toIconRes(),
                        title = device.name
                    ).apply {
                        // orEmpty turns a failed asTaskDevice cast into an empty task list.
                        // toMutableList is needed because the extra rows below are appended to the
                        // mapped list.
                        addSection(device.asTaskDevice()?.tasks.orEmpty().map { task ->
                            getTaskRow(
                                task = task,
                                deviceId = device.identifier
                            )
                        }.toMutableList().apply {
                            // Placeholder row when the device has no tasks yet
                            if (isEmpty()) {
                                // Added only when the device has no tasks, so a device with 0
                                // tasks shows 2 rows (placeholder, add) and one with 3 tasks shows
                                // 4 rows.
                                add(
                                    RowModel(
                                        rowClickable = false,
                                        titleRes = R.string.no_tasks_yet_title,
                                        subtitleRes = R.string.no_tasks_yet_description,
                                    )
                                )
                            }
                            // The add row is always appended last, whether or not the device has
                            // tasks.
                            add(
                                RowModel(
                                    drawableRes = R.drawable.ic_plus,
                                    titleRes = R.string.add_task,
                                    rowClickable = true,
                                    accessory = ChevronAccessory(null) {
                                        // Carries only the device identifier, with no OPEN_TASK
                                        // key, which is what separates it from a task row's
                                        // result.
                                        finishFragment(
                                            fragmentResult = FragmentResult.Success,
                                            extraInfo = bundleOf(
                                                "DEVICE_IDENTIFIER" to device.identifier,
                                            )
                                        )
                                    }
                                )
                            )
                        }.asListSection())
                    }
                )
            }

            // True when at least one task-capable device has its socket switch lock on; those
            // devices are absent from the per-device sections above.
            if (viewModel.hasSwitchLockedDevices) {
                add(
                    ListSection<Any>().apply {
                        add(
                            DescriptionRowModel(
                                description = getString(
                                    R.string.switch_locked_devices,
                                    viewModel.switchLockedDevicesString(requireContext())
                                )
                            )
                        )
                    }
                )
            }
        }

    /**
     * Builds one clickable row per task, showing its title and subtitle.
     */
    private fun getTaskRow(
        task: TaskListQuery.Data.Home.TaskDeviceDevice.Task,
        deviceId: String,
    ): RowModel {
        return RowModel(
            rowClickable = true,
            title = task.title,
            subtitle = task.subtitle,
            accessory = ChevronAccessory {
                // The bundle gives the result receiver everything needed to identify the task: the
                // owning device, its type and its identifier.
                finishFragment(
                    fragmentResult = FragmentResult.Success,
                    extraInfo = bundleOf(
                        "DEVICE_IDENTIFIER" to deviceId,
                        "OPEN_TASK" to true,
                        "TASK_TYPE" to task.type,
                        "TASK_IDENTIFIER" to task.identifier,
                    )
                )
            },
        )
    }
}

/*
 * Lists all of the user's homes as radio-button rows so the device named by an intent extra can be
 * moved to another home. onCreate reads that identifier and finishes without it. onResume queries
 * the homes, sorts them by name and preselects the current home. Tapping a row changes
 * selectedHomeId and rebuilds the sections. The toolbar save action either just finishes or moves
 * the device through VHManager. The home list, current id and selected id are the state shared by
 * these steps.
 */
package nl.daldevio.android.energy.settings.device

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.HomesQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyListActivity
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.RadioButtonAccessory

/**
 * This activity is responsible for displaying a list of homes so that the user can move a given
 * device.
 */
class EditDeviceMoveToHomeActivity : BaseEnergyListActivity() {

    private var homes = listOf<HomesQuery.Data.Home>()

    private var currentHomeId = 0
    private var selectedHomeId = 0
    private var deviceIdentifier: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val homeDeviceIdentifier = intent.getStringExtra(EXTRA_DEVICE_IDENTIFIER)
        // With no identifier there is no device to move, so the activity closes; the log message
        // then always reads "(null)".
        if (homeDeviceIdentifier == null) {
            Log.e(TAG, "Did not find a device for identifier (" +
                homeDeviceIdentifier +
                "). Finishing activity.")
            finish()
            return
        }

        deviceIdentifier = homeDeviceIdentifier
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // onPrepareOptionsMenu can run many times, so this check keeps a second save item from
        // being inflated.
        if (menu.findItem(R.id.toolbarActionSave) == null) {
            menuInflater.inflate(R.menu.menu_button_save, menu)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.toolbarActionSave) {
            saveChanges()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Fetching on every resume reloads the homes and resets the selection to the current home,
        // so a choice that was not saved is dropped when the activity comes back to the front.
        fetch()
    }

    override fun getToolbarTitle(): String =
        getString(R.string.choose_a_home)

    private fun saveChanges() {
        // Only trigger change home action if the selected home isn't the same as the current home
        if (selectedHomeId != currentHomeId) {
            changeHome()
            return
        }

        finish()
    }

    private fun changeHome() {
        // return early while interaction is disabled
        if (isInteractionDisabled()) {
            return
        }

        // If the current home or the device cannot be found, nothing happens and the activity
        // stays open. If only the target home is missing, it finishes without RESULT_OK, so
        // callers see RESULT_OK only after moveDevice has been called.
        launchOperation(
            showProgress = false,
            block = {
                App.instance?.storedPreferences?.currentHome(cacheOnly = false)?.let {
                    it.device(deviceIdentifier)?.let { device ->
                        VirtualHomeDataSource.home(selectedHomeId)?.let { newHome ->
                            VHManager.moveDevice(device, newHome)
                            setResult(Activity.RESULT_OK)
                        }
                        finish()
                    }
                }
            }
        )
    }

    override fun getSectionAdapter(): SectionAdapter = SectionAdapter(this)

    override fun getSections(): List<Section> {
        return listOf(
            ListSection<RowModel>().apply {
                // The rows are rebuilt from homes on every reloadSections, and each radio's
                // checked state is derived from selectedHomeId, so exactly the selected home
                // appears checked.
                homes.forEach { home ->
                    add(
                        RowModel(
                            title = home.name,
                            rowClickable = true,
                            accessory = RadioButtonAccessory(
                                selected = home.id == selectedHomeId,
                                callback = { _, _ ->
                                    if (selectedHomeId != home.id) {
                                        selectedHomeId = home.id
                                        reloadSections()
                                    }
                                }
                            )
                        )
                    )
                }
            }
        )
    }

    private fun fetch() {
        launchGraphQLOperation(
            block = {
                homes = queryHomes(GraphQLRepository).sortedBy { it.name }

                currentHomeId = App.instance?.storedPreferences?.currentHomeId!!
                selectedHomeId = currentHomeId

                reloadSections()
            }
        )
    }

    private suspend fun queryHomes(repo: GraphQLRepository): List<HomesQuery.Data.Home> {
        return repo.performQuery(HomesQuery()).homes
    }

    companion object {

        /**
         * This extra is required for this activity to operate.
         */
        const val EXTRA_DEVICE_IDENTIFIER = "EXTRA_DEVICE_IDENTIFIER"

        val TAG = EditDeviceMoveToHomeActivity::class.simpleName
    }
}

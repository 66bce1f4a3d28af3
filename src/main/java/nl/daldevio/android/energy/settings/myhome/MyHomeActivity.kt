/*
 * Drives the settings screen for the current home: its name, location and time zone, plus the list
 * of users with add and remove actions. On create, the stored current home id goes into the view
 * model, and each change to the observed home rebuilds the sections. The data is fetched again on
 * every resume. Name edits go into newName and are saved by saveHomeNameChange, both from the
 * keyboard action and on back press. Location, time zone and add-user screens all open through one
 * shared result launcher, and a result from it can chain into the add-user screen again.
 */
package nl.daldevio.android.energy.settings.myhome

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyListActivity
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.settings.myhome.adduserhome.AddUserHomeActivity
import nl.daldevio.android.energy.settings.myhome.homelocation.HomeLocationActivity
import nl.daldevio.android.energy.settings.myhome.timeZone.TimeZoneActivity
import nl.daldevio.android.energy.util.activity.Launcher.launchFromRight
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.models.VHAccount
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ImageAccessory
import nl.daldevio.android.hw.ui.view.section.row.editable.EditableRow
import nl.daldevio.android.hw.ui.view.section.row.footer.HwFooterModel
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import mva3.adapter.ListSection
import mva3.adapter.Section

class MyHomeActivity : BaseEnergyListActivity() {

    companion object {
        val TAG = MyHomeActivity::class.simpleName
        /**
         * Result code that any screen opened through launcher can return to have the add-user
         * screen opened straight away.
         */
        const val RESULT_INVITE_ANOTHER_USER = 8
    }

    /**
     * Guards against overlapping saves, for example when an editor action and a back press both
     * start one; it is reset in a finally block so a failed save does not block later ones.
     */
    private var savingHomeName = false;

    private val viewModel by viewModels<MyHomeViewModel>()

    /**
     * Given to the name row as afterValueChanged, so every text change, including null, is written
     * to newName.
     */
    private val textChangedListener = { field: String? ->
        viewModel.newName.value = field
    }

    /**
     * Any editor action hides the keyboard, clears focus and starts a save, not only Done.
     * Returning true only for IME_ACTION_DONE leaves other actions reported as unhandled.
     */
    private val textOnEditorAction = TextView.OnEditorActionListener { textView: TextView, actionId: Int, _: KeyEvent? ->
        val isApplyAction = actionId == EditorInfo.IME_ACTION_DONE
        hideKeyboard()
        textView.clearFocus()

        launchOperation {
            saveHomeNameChange()
        }

        isApplyAction
    }

    override fun getToolbarTitleRes(): Int { return R.string.my_home }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an app instance or a current home id, the screen closes and returns before the
        // home observer is attached.
        viewModel.targetHomeId.value = App.instance?.storedPreferences?.currentHomeId ?: run {
            finish()
            return
        }

        viewModel.home.observe(this) {
            // A null home means there is nothing to show, so the screen closes instead of
            // rendering empty rows.
            if (it == null) {
                finish()
                return@observe
            }
            reloadSections()
        }
    }

    override fun onBackPressed() {
        // The save runs inside the coroutine before super.onBackPressed, so leaving the screen
        // waits for the name update. If a save is already running, saveHomeNameChange returns at
        // once and back proceeds.
        launchOperation {
            hideKeyboard()
            saveHomeNameChange()
            super.onBackPressed()
        }
    }

    override fun getSectionAdapter() = SectionAdapter(this)

    override fun onResume() {
        super.onResume()

        // Sections are rebuilt only after fetch returns, so the rows reflect the newly loaded
        // data.
        launchGraphQLOperation {
            viewModel.fetch()
            reloadSections()
        }
    }

    /**
     * Builds two header sections. Home settings has an editable name row plus location and time
     * zone rows. Users has one row per user, an add-user row and a footer.
     */
    override fun getSections(): List<Section> {
        
        val homeHeader = HwHeaderSection(null, R.string.home_settings)
        val homeList = ListSection<RowModel>()
        homeList.addAll(
            listOf(
                EditableRow(
                    titleRes = R.string.home_name,
                    value = viewModel.name,
                    afterValueChanged = textChangedListener,
                    onEditorAction = textOnEditorAction
                ),
                RowModel(
                    titleRes = R.string.location,
                    subtitle = viewModel.location,
                    rowClickable = true,
                    accessory =
                        ChevronAccessory {
                            this.showHomeLocationActivity()
                        }
                ),
                RowModel(
                    titleRes = R.string.time_zone,
                    subtitle = viewModel.timeZone,
                    rowClickable = true,
                    accessory =
                        ChevronAccessory {
                            this.showTimeZone()
                        }
                )
            )
        )
        homeHeader.addSection(homeList)
        
        val usersHeader = HwHeaderSection(null, R.string.settings_menu_users)
        // Typed as Any because it holds both RowModel rows and the HwFooterModel footer.
        val usersList = ListSection<Any>()
        usersList.addAll(
            viewModel.users.map { user ->
                RowModel(
                    title = user.name,
                    subtitle = user.email,
                    rowClickable = true,
                    accessory =
                        ImageAccessory(R.drawable.ic_bin) {
                            // The bin icon does not remove the user directly; it first checks
                            // whether the user owns the EnergyPlus subscription.
                            checkEnergyPlusBeforeRemoving(user)
                        }
                )
            }
        )

        usersList.add(
            RowModel(
                drawableRes = R.drawable.ic_plus,
                titleRes = R.string.home_add_user,
                rowClickable = true,
                accessory =
                    ChevronAccessory {
                        showAddUserActivity()
                    }
            )
        )

        usersList.add(HwFooterModel(null, R.string.home_users_description))
        usersHeader.addSection(usersList)
        
        return listOf(
            homeHeader,
            usersHeader
        )
    }
    
    suspend fun saveHomeNameChange() {

        // Ignore the request while a previous save is still running
        if (savingHomeName) {
            return
        }
        savingHomeName = true
        try {
        
        val home = viewModel.home.value
        val name = viewModel.name
        
        // A save happens only when the home is loaded, the name is non-null, differs from the
        // home's current name and is not blank. A name of only spaces is skipped. If there is no
        // current home id, updateName is skipped but newName is still cleared.
        when {
            home == null -> false
            name == null -> false
            name == home.name -> false
            name.isBlank() -> false
            else -> {
                App.instance?.storedPreferences?.currentHomeId?.let {
                    VHManager.updateName(it, name)
                }
                viewModel.newName.value = null
                true
            }
        }
        
        } finally {
            savingHomeName = false
        }
    }

    /**
     * Exact, case-sensitive comparison of the subscription account email with the user's email.
     */
    private suspend fun isEnergyPlusOwnerOfCurrentHome(user: VHAccount) : Boolean {
        val subscription = EnergyPlus.getEnergyPlusSubscription()
        return subscription?.account?.email == user.email
    }

    private fun checkEnergyPlusBeforeRemoving(user: VHAccount) {
        launchOperation(false) {
            if (isEnergyPlusOwnerOfCurrentHome(user)) {
                showRemoveEnergyPlusOwner()
            } else {
                showRemoveUser(user)
            }
        }
    }

    /**
     * Information-only dialog with no-op actions, so the subscription owner is never removed from
     * this screen.
     */
    private fun showRemoveEnergyPlusOwner() {
        val title = getString(R.string.remove_energy_plus_owner_title)
        val message = getString(R.string.remove_energy_plus_owner_message)
        val empty = getString(R.string.empty)
        val yes = getString(android.R.string.ok)
        
        showDialog(title, message, empty, yes, positiveAction = {}, negativeAction = {})
    }
    
    private fun showRemoveUser(user: VHAccount) {
        val username = App.instance?.storedPreferences?.username
        val isYourself = username != null && username.equals(user.email, ignoreCase = true)
        
        val title = when {
            isYourself -> getString(R.string.remove_yourself_title)
            else -> getString(R.string.remove_user_title)
        }
        val message = when {
            isYourself -> getString(R.string.remove_yourself_message)
            else -> getString(R.string.remove_user_message, user.name)
        }
        val yes = getString(R.string.remove)
        val no = getString(R.string.cancel)
        
        showDialog(title, message, yes, no, positiveAction = { 
            removeUser(user)
        }, negativeAction = { 
        })
    }
    
    private fun removeUser(user: VHAccount) {
        // The list is rebuilt after removeUser completes, from the view model's users at that
        // point.
        launchOperation(false, showProgress = true) {
            VHManager.removeUser(user)
            reloadSections()
        }
    }
    
    private fun showTimeZone(){
        val intent = Intent(this, TimeZoneActivity::class.java)
        launchFromRight(launcher, intent)
    }

    private fun showHomeLocationActivity(){
        val intent = Intent(this, HomeLocationActivity::class.java)
        launchFromRight(launcher, intent)
    }
    
    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. Every result code except RESULT_INVITE_ANOTHER_USER is
     * ignored.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == RESULT_INVITE_ANOTHER_USER) {
            showAddUserActivity()
        }

    }
    
    private fun showAddUserActivity(){
        val intent = Intent(this, AddUserHomeActivity::class.java)
        launchFromRight(launcher, intent)
    }

}

/*
 * Lets the user tick homes to invite a mail address into, then sends those invitations once the
 * server confirms the address has an account. The home list is rebuilt from VirtualHomeDataSource
 * on each resume, and ticking a checkbox adds or removes the home in addHomeIds and shows or hides
 * the save item. Save calls checkIfAccountExists: a 204 leads to addUserToHomes, a 404 to an
 * unknown-user dialog that cancels, and anything else to a retryable error dialog. addUserToHomes
 * invites each ticked home, collects the invited names and finishes with RESULT_OK from a success
 * dialog.
 */
package nl.daldevio.android.energy.settings.qrcode

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.launch
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyListActivity
import nl.daldevio.android.energy.io.easyOnlineClient
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.CheckBoxAccessory
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class QrCodeSelectHomeActivity : BaseEnergyListActivity() {

    companion object {
        private var TAG = "QrCodeSelectHomeActivity"
    }

    private var saveButton: MenuItem? = null

    /**
     * Read from the MAIL and USERNAME intent extras; mail is force-unwrapped in the account check
     * and the invite calls, so it must be present before save is pressed.
     */
    private var mail: String? = null
    private var username: String? = null

    /**
     * Ids of homes ticked by the user; this list lives on the activity, so ticks survive the
     * reload in onResume.
     */
    private val addHomeIds: MutableList<Int> = mutableListOf()
    /**
     * Names of homes actually invited; an entry can be null if the home lookup returns nothing.
     */
    private val addHomeNames: MutableList<String?> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.hw_fade_in, R.anim.hw_fade_out)
        super.onCreate(savedInstanceState)

        mail = intent.getStringExtra("MAIL")
        username = intent.getStringExtra("USERNAME")

        dialog = MaterialDialog(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu is cleared first because onPrepareOptionsMenu runs each time the menu is
        // prepared, and inflating again without clearing would add a second save item.
        menu.clear()
        menuInflater.inflate(R.menu.menu_button_save, menu)
        saveButton = menu.findItem(R.id.toolbarActionSave)
        // Save stays hidden until at least one home is ticked.
        saveButton?.isVisible = addHomeIds.isNotEmpty()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.toolbarActionSave -> {
                checkIfAccountExists()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getToolbarTitleRes(): Int? = R.string.select_home

    override fun onResume() {
        super.onResume()

        // Rebuilds the list through getSections, so the checkboxes reflect current home data every
        // time the screen returns.
        reloadSections()
    }

    override fun getSectionAdapter() = SectionAdapter(this)

    override fun getSections(): List<Section> {
        val sections = mutableListOf<Section>()

        val otherSection = HwHeaderSection(null, R.string.switch_homes_other_homes_header_during_login)

        val listSection = ListSection<RowModel>()

        // Homes where the mail already has an account are shown checked and disabled, so
        // addHomeIds only collects homes the user is not in yet; the homes picked so far stay
        // checked when the sections reload.
        VirtualHomeDataSource.homes.sortedBy { it.name }.forEach { home ->
            listSection.add(RowModel(
                title = home.name,
                subtitle = home.description,
                rowClickable = true,
                accessory = CheckBoxAccessory(
                    isChecked = isUserInHome(home.id) || home.id in addHomeIds,
                    isMutable = !isUserInHome(home.id)
                ) { _, isChecked ->
                    if (isChecked) addHomeIds += home.id
                    else addHomeIds.remove(home.id)

                    // Updates the save item right away instead of waiting for the menu to be
                    // prepared again.
                    saveButton?.isVisible = addHomeIds.size > 0
                },
            ))
        }

        otherSection.addSection(listSection)
        sections.add(otherSection)

        return sections.toList()
    }

    /**
     * True only when the home exists, has accounts, and one account's email matches mail ignoring
     * case; an unknown home, null accounts or a null mail all give false.
     */
    private fun isUserInHome(homeId: Int): Boolean {
        val home = VirtualHomeDataSource.home(homeId) ?: return false

        // Check if there is an account for this mail in the home
        home.accounts?.any {
            it.email.equals(mail, true)
        }?.let {
            return it
        } ?: return false
    }

    private fun checkIfAccountExists() {
        lifecycleScope.launch {
            // Only IOException is caught here; its dialog's retry runs the whole account check
            // again.
            val response = try {
                easyOnlineClient.checkAccountExists(mail!!)
            } catch (e: IOException) {
                showServerErrorDialog(e, {
                    checkIfAccountExists()
                }, null)
                return@launch
            }

            // 204 means the account exists, 404 means it does not; any other code, such as 500, is
            // wrapped in HttpException and shown with the same retry.
            when (response.code()) {
                HttpURLConnection.HTTP_NO_CONTENT -> addUserToHomes()
                HttpURLConnection.HTTP_NOT_FOUND -> unKnownUser()
                else ->
                    showServerErrorDialog(HttpException(response), {
                        checkIfAccountExists()
                    }, null)
            }

        }
    }

    private fun unKnownUser() {
        showErrorCloseDialog(
            title = getString(R.string.dialog_unknown_user_title),
            message = getString(R.string.dialog_unknown_user_message, mail),
            {
                // Closing this dialog ends the screen with RESULT_CANCELED and sends no invites.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        )
    }

    private fun addUserToHomes() {
        // Progress is shown here by hand, since showProgress is false below, and save is disabled
        // so it cannot be pressed again while the invites run.
        progressBar?.visibility = View.VISIBLE
        saveButton?.isEnabled = false

        launchOperation(
            showProgress = false,
            errorBlock = {
                suspendCancellableCoroutine { cont ->
                    showServerErrorDialog(this, {
                        cont.resume(true)
                    }, {
                        cont.resume(false)
                    })

                    cont.invokeOnCancellation { dismissDialog() }
                }
            }
        ) {

            addHomeIds.forEach { id ->
                // Don't add if already in home
                if (!isUserInHome(id)) {
                    VHManager.inviteUserToHome(id, mail!!)
                    addHomeNames.add(VirtualHomeDataSource.home(id)?.name)
                }
            }

            val name = VirtualHomeDataSource.home(addHomeIds[0])?.name

            // For example, username "Ann" and invited homes "Beach" and "City" fill the message
            // with "Ann" and "Beach, City".
            val message = getString(
                R.string.select_home_success_message,
                username,
                addHomeNames.joinToString()
            )

            // Only the positive action sets RESULT_OK and finishes.
            showDialog(
                title = getString(R.string.select_home_success_title),
                message = message,
                positive = getString(R.string.close),
                negative = getString(R.string.empty),
                positiveAction = {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            )
        }
    }
}

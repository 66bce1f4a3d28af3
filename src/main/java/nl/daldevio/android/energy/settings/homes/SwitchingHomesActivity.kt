/*
 * Shows the user's homes as radio-button rows and switches the app's current home when another is
 * picked. Each onResume gathers energy-plus flags per home into energyPlusHomeList, then rebuilds
 * the list so those flags can set row icons. Picking a home records it in newHomeId, redraws the
 * radios and hands off to switchToHome. switchToHome stores the new current home, broadcasts the
 * change, reloads devices and restarts the home screen. isShowProperty starts true and only
 * getNavigationIcon clears it; while true, the list also has add-user, settings, get-invited and
 * create-home rows.
 */
package nl.daldevio.android.energy.settings.homes

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import java.io.Serializable
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.HomesWithEnergyPlusQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.settings.myhome.MyHomeActivity
import nl.daldevio.android.energy.settings.myhome.adduserhome.AddUserHomeActivity
import nl.daldevio.android.energy.settings.qrcode.QrCodeGeneratorActivity
import nl.daldevio.android.energy.setup.home.CreateHomeActivity
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.energy.utilities.AsyncOperationSupport
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.energy.home.HomeActivity
import nl.daldevio.android.energy.home.graph.DatePeriod
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.setCurrentHome
import nl.daldevio.android.energy.loadDevicesFromCurrentHome
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.homemanager.definitions.VHNotification
import nl.daldevio.android.hw.ui.activity.HWBaseListActivity
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.RadioButtonAccessory
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import mva3.adapter.ListSection
import mva3.adapter.Section

class SwitchingHomesActivity : HWBaseListActivity(), DialogSupport, AsyncOperationSupport {

	companion object {
		val TAG = SwitchingHomesActivity::class.simpleName
		/**
		 * When true, getNavigationIcon returns no icon and clears isShowProperty, which hides
		 * every management row.
		 */
		const val EXTRA_PREVENT_BACK_NAVIGATION = "EXTRA_PREVENT_BACK_NAVIGATION"
		/**
		 * Carries a DatePeriod from the caller's intent that switchToHome copies onto the
		 * restarted home screen.
		 */
		const val EXTRA_LAST_SELECTED_TIME_PERIOD = "EXTRA_LAST_SELECTED_TIME_PERIOD"
	}

	override lateinit var dialog: MaterialDialog
	override var disabledOverlay: View? = null
	/**
	 * Home picked on this screen. While set, it outranks the stored current home when deciding
	 * which radio is checked. It is null until the first pick and is never cleared afterwards.
	 */
	private var newHomeId: Int? = null
	/**
	 * Cleared only inside getNavigationIcon, so the rows it guards depend on that method having
	 * run first.
	 */
	private var isShowProperty: Boolean = true
	/**
	 * Maps a home id to hasEnergyPlus. Entries are overwritten on each fetch but never removed. A
	 * home missing from the map gets the empty icon.
	 */
	private val energyPlusHomeList: MutableMap<Int, Boolean> = mutableMapOf()

	/**
	 * Every screen started through this launcher reports back here, so a result code of
	 * RESULT_INVITE_ANOTHER_USER from any of them opens the add-user screen.
	 */
	private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		if (result.resultCode == MyHomeActivity.RESULT_INVITE_ANOTHER_USER) {
			showAddUserActivity()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Called before super.onCreate so the fade pair applies to this screen's entry. finish
		// uses the same pair for its exit.
		overridePendingTransition(R.anim.hw_fade_in, R.anim.hw_fade_out)
		super.onCreate(savedInstanceState)
		dialog = MaterialDialog(this)
	}

	override fun onResume() {
		super.onResume()

		launchOperation(false) {
			// If there is no stored current home, the title stays the one from getToolbarTitleRes.
			App.instance?.storedPreferences?.currentHome(false)?.name?.let { name ->
				toolbar?.title = name
			}
		}
		launchGraphQLOperation {
			// Fetching before reloadSections means the rebuilt rows already see the new
			// energy-plus flags.
			fetchHomes()
			reloadSections()
		}
	}

	override fun finish() {
		super.finish()
		overridePendingTransition(R.anim.hw_fade_in, R.anim.hw_fade_out)
	}

	override fun getNavigationIcon(): Int? {
		return if (intent.getBooleanExtra(EXTRA_PREVENT_BACK_NAVIGATION, false)) {
			// Side effect: hiding the back icon also turns off the management rows in getSections.
			isShowProperty = false
			null
		} else {
			super.getNavigationIcon()
		}
	}

	override fun getToolbarTitleRes(): Int {
		return R.string.switch_homes_title
	}

	override fun getSectionAdapter(): SectionAdapter {
		return SectionAdapter(this)
	}

	private suspend fun fetchHomes() {
		GraphQLRepository.queryHomesWithEnergyPlus().forEach { home ->
			energyPlusHomeList[home.id] = home.hasEnergyPlus
		}
	}

	private suspend fun GraphQLRepository.queryHomesWithEnergyPlus(): List<HomesWithEnergyPlusQuery.Data.Home> {
		val query = HomesWithEnergyPlusQuery()
		val data = performQuery(query)

		return data.homes
	}

	override fun getSections(): List<Section> {
		val sections = mutableListOf<Section>()
		val currentHomeId = App.instance?.storedPreferences?.currentHomeId

		// The add-user and settings section appears only when a current home exists and back
		// navigation is not prevented.
		if(currentHomeId != null && isShowProperty) {
			ListSection<RowModel>().let { section ->
				section.add(RowModel().apply {
					drawableRes = R.drawable.ic_plus
					titleRes = R.string.home_add_user
					rowClickable = true
					accessory = ChevronAccessory().apply {
						callback = View.OnClickListener {
							showAddUserActivity()
						}
					}
				})
				section.add(RowModel().apply {
					drawableRes = R.drawable.ic_settings
					titleRes = R.string.home_settings
					rowClickable = true
					accessory = ChevronAccessory().apply {
						callback = View.OnClickListener {
							showMyHomeActivity()
						}
					}
				})
				sections.add(section)
			}
		}
		// During a login-style flow, with no current home or back prevented, the header uses the
		// _during_login string.
		HwHeaderSection(titleRes = if(currentHomeId != null && isShowProperty) R.string.switch_homes_other_homes_header else R.string.switch_homes_other_homes_header_during_login).let { section ->
			ListSection<RowModel>().let { rows ->
				VirtualHomeDataSource.homes.sortedBy { it.name.lowercase() }.forEach { home ->
					RowModel().apply {
						title = home.name
						subtitle = home.description
						// For example, if the fetched map holds {7: true}, home 7 gets
						// ic_energy_plus and every other home gets R.drawable.empty.
						drawableRes = if (energyPlusHomeList[home.id] == true) R.drawable.ic_energy_plus else R.drawable.empty
						rowClickable = true

						// Computed separately for each row, so exactly the row whose id equals
						// this value shows as checked.
						val selectedHomeId = newHomeId ?: App.instance?.storedPreferences?.currentHomeId

						accessory = RadioButtonAccessory(
							selectedHomeId == home.id,
							false,
							CompoundButton.OnCheckedChangeListener { _, _ ->
								if (newHomeId == null || newHomeId != home.id) {
									newHomeId = home.id
									// Redrawing first moves the checked radio before the
									// asynchronous switch starts.
									reloadSections()
									switchToHome(home.id)
								}
							}
						)
					}.let {
						rows.add(it)
					}
				}
				if (isShowProperty) {
					rows.add(RowModel().apply {
						drawableRes = R.drawable.ic_home
						titleRes = R.string.setup_user_home_get_invited_button
						rowClickable = true
						accessory = ChevronAccessory().apply {
							callback = View.OnClickListener {
								moveQrCodeGenerator()
							}
						}
					})
					rows.add(RowModel().apply {
						drawableRes = R.drawable.ic_plus
						titleRes = R.string.create_new_home
						rowClickable = true
						accessory = ChevronAccessory().apply {
							callback = View.OnClickListener {
								showCreateHomeActivity()
							}
						}
					})
				}
				section.addSection(rows)
			}
			sections.add(section)
		}

		return sections.toList()
	}

	private fun showMyHomeActivity() {
		val intent = Intent(this, MyHomeActivity::class.java)
		Launcher.launchFromRight(launcher, intent)
	}

	private fun showAddUserActivity() {
		val intent = Intent(this, AddUserHomeActivity::class.java)
		Launcher.launchFromRight(launcher, intent)
	}

	private fun moveQrCodeGenerator() {
		val intent = Intent(this, QrCodeGeneratorActivity::class.java)
		Launcher.launchFromRight(launcher, intent)
	}

	private fun switchToHome(id: Int) {
		val currentHomeId = App.instance?.storedPreferences?.currentHomeId
		// Picking the stored current home while newHomeId is null updates the radios but starts no
		// switch.
		if (currentHomeId == null || id != currentHomeId) {
			launchOperation {
				// The previous home is read before setCurrentHome so the broadcast can carry both
				// the old and the new home.
				val previousHome = App.instance?.storedPreferences?.currentHome(false)
				setCurrentHome(VirtualHomeDataSource.home(id))
				EnergyPlus.reset()
				// The !! throws if no current home can be read back after setCurrentHome.
				VHNotification.broadcastCurrentHomeChanged(previousHome, App.instance?.storedPreferences?.currentHome(false)!!)
				WiFiDeviceDataSource.loadDevicesFromCurrentHome()

				// Restart the home screen, keeping the previously selected time period
				val activity = this@SwitchingHomesActivity
				val homeIntent = Intent(activity, HomeActivity::class.java)
				// CLEAR_TOP brings an existing HomeActivity in the back stack forward and drops
				// the screens above it.
				homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
				// From API 33 the typed getter is used. Older versions use the untyped one plus an
				// is-check, so only a DatePeriod value is forwarded.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					activity.intent?.getSerializableExtra(EXTRA_LAST_SELECTED_TIME_PERIOD, DatePeriod::class.java)?.let { period ->
						homeIntent.putExtra(EXTRA_LAST_SELECTED_TIME_PERIOD, period as Serializable)
					}
				} else {
					val period = activity.intent?.getSerializableExtra(EXTRA_LAST_SELECTED_TIME_PERIOD)
					if (period != null && period is DatePeriod) {
						homeIntent.putExtra(EXTRA_LAST_SELECTED_TIME_PERIOD, period as Serializable)
					}
				}
				activity.startActivity(homeIntent)
				// Closes this screen after the home screen has been started.
				activity.finish()
			}
		}
	}

	private fun showCreateHomeActivity() {
		// Uses startActivity instead of launcher, so this screen's result is never checked for
		// RESULT_INVITE_ANOTHER_USER.
		startActivity(Intent(this, CreateHomeActivity::class.java))
	}
}

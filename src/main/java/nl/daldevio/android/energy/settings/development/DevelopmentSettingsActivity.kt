/*
 * Builds a developer settings screen as a list of titled sections of rows, where each row's
 * toggle, radio button or image accessory shows the current value of a stored preference or static
 * flag and writes a new value when tapped. After each change, most rows schedule reloadSections so
 * the list shows fresh state, because a row only captures the values read when it was built.
 * Switching the GraphQL environment also updates the configuration API, the web socket host and
 * the client provider, then fetches configuration again in the background. Several actions set
 * RESULT_OK with an extra flag so the calling screen can refresh its toolbar and drawer. onResume
 * creates the dialog before reloading the list, so anything using the dialog must run after the
 * first resume.
 */
package nl.daldevio.android.energy.settings.development

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.AppLocale
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.account.Account
import nl.daldevio.android.energy.io.apollo.Apollo
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.util.context.showToast
import nl.daldevio.android.energy.util.maintanance.ServerMaintenanceMonitor
import nl.daldevio.android.energy.utilities.AsyncOperationSupport
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.energy.view.whatsnew.WhatsNewProvider
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.hw.ui.activity.HWBaseListActivity
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ImageAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.RadioButtonAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.row.footer.HwFooterModel
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import nl.daldevio.android.hw.ui.view.toggle.OnToggleListener
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.networking.api.config.ConfigurationApiEnvironment
import nl.daldevio.android.networking.util.BaseUrl
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.util.runDelayed
import nl.daldevio.android.wifidevices.websockets.WebSocketService

/**
 * Implements DialogSupport and AsyncOperationSupport, which require the dialog and disabledOverlay
 * members below; launchOperation in updateConfigurationApi is used through this activity.
 */
class DevelopmentSettingsActivity : HWBaseListActivity(), DialogSupport, AsyncOperationSupport {

    /**
     * Assigned in onResume; reading it before the first onResume throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var dialog: MaterialDialog
    override var disabledOverlay: View? = null

    override fun getSectionAdapter() = SectionAdapter(this)

    /**
     * Builds a new list of sections on every call and reads each setting once, while the rows are
     * being built, so the values shown are a snapshot of the state at that moment.
     */
    override fun getSections(): MutableList<Section> {
        val sections = mutableListOf<Section>()

        // Generic
        // -----------------------------------------------------------------------------------------
        sections.add(HwHeaderSection(titleRes = R.string.dev_section_generic).apply {
            addSection(ListSection<RowModel>().apply {
                // The toggle starts from isWhatsNewEnabled, which falls back to true when
                // App.instance or its preferences are null.
                add(RowModel(titleRes = R.string.dev_setting_whats_new_enabled, rowClickable = true, accessory = ToggleAccessory(isWhatsNewEnabled(), object: OnToggleListener {
                    override fun onToggle(isChecked: Boolean) {
                        App.instance?.storedPreferences?.devShowWhatsNew = isChecked

                        // Waits 300 ms before reloadSections so the list is rebuilt only after
                        // this toggle callback has returned; the other toggles use the same
                        // pattern.
                        runDelayed(300) {
                            reloadSections()
                        }
                    }
                })))
                add(HwFooterModel(titleRes = R.string.dev_setting_whats_new_enabled_description))
            })
        })

        // Account
        // -----------------------------------------------------------------------------------------
        sections.add(HwHeaderSection(titleRes = R.string.dev_section_account).apply {
            addSection(ListSection<RowModel>().apply {
                // The `!!` throws a NullPointerException while the list is built if App.instance,
                // its preferences or the stored home id is null. When no home matches, the
                // subtitle is null; otherwise it reads, for example, "#12 Attic" for id 12 and
                // name Attic.
                add(RowModel(
                    titleRes = R.string.dev_section_account_home,
                    // Look up the stored current home in the datasource
                    subtitle = VirtualHomeDataSource.home(App.instance?.storedPreferences?.currentHomeId!!)?.let { "#${it.id} ${it.name}" }
                ))
            })
        })

        // GraphQL Environment section
        // -----------------------------------------------------------------------------------------
        sections.add(HwHeaderSection(titleRes = R.string.dev_section_graphql_environment).apply {
            addSection(ListSection<RowModel>().apply {
                // The radio button is selected when Apollo reports Production. The callback
                // ignores both of its arguments and applies its steps in order: the stored
                // preference, the configuration API environment, the web socket host (read from
                // BaseUrl.webSocket after both environment assignments), then the configuration
                // refresh.
                add(RowModel(
                    titleRes = R.string.dev_section_graphql_production,
                    rowClickable = true,
                    accessory = RadioButtonAccessory(
                        selected = graphQLEnvironment() == Apollo.Environment.Production,
                        callback = { _, _ ->
                            App.instance?.storedPreferences?.devGraphQLEnvironment = Apollo.Environment.Production
                            ConfigurationApi.selectedEnvironment = ConfigurationApiEnvironment.Production
                            WebSocketService.Shared.defaultHost = BaseUrl.webSocket
                            updateConfigurationApi()

                            runDelayed(200) {
                                reloadSections()
                            }

                            setResult(RESULT_OK, Intent().apply {
                                // Every action that sets a result uses this same key string, so
                                // the caller must check for exactly this text.
                                putExtra("EXTRA_RESULT_UPDATE_TOOLBAR_AND_DRAWER", true)
                            })
                        }
                    )
                ))
                // Mirrors the Production row with Staging values, so any step added to one
                // callback must also be added to the other to keep both switches equivalent.
                add(RowModel(
                    titleRes = R.string.dev_section_graphql_staging,
                    rowClickable = true,
                    accessory = RadioButtonAccessory(
                        selected = graphQLEnvironment() == Apollo.Environment.Staging,
                        callback = { _, _ ->
                            App.instance?.storedPreferences?.devGraphQLEnvironment = Apollo.Environment.Staging
                            ConfigurationApi.selectedEnvironment = ConfigurationApiEnvironment.Staging
                            WebSocketService.Shared.defaultHost = BaseUrl.webSocket
                            updateConfigurationApi()

                            runDelayed(200) {
                                reloadSections()
                            }

                            setResult(RESULT_OK, Intent().apply {
                                putExtra("EXTRA_RESULT_UPDATE_TOOLBAR_AND_DRAWER", true)
                            })
                        }
                    )
                ))
            })
        })

        // Advanced
        // -----------------------------------------------------------------------------------------
        sections.add(HwHeaderSection(titleRes = R.string.dev_section_advanced).apply {
            addSection(ListSection<RowModel>().apply {

                add(RowModel(
                    titleRes = R.string.dev_section_advanced_simulate_account_deletion,
                    rowClickable = true,
                    accessory = ToggleAccessory(isSimulateAccountDeletionEnabled(), object: OnToggleListener {
                        override fun onToggle(isChecked: Boolean) {
                            // Stored in preferences and read back with a default of false. If
                            // preferences are unavailable, the write is skipped and the row shows
                            // off after the reload.
                            App.instance?.storedPreferences?.devSimulateAccountDeletion = isChecked

                            runDelayed(300) {
                                reloadSections()
                            }
                        }
                    })
                ))


                add(RowModel(
                    titleRes = R.string.dev_section_advanced_simulate_server_maintenance,
                    descriptionRes = R.string.dev_section_advanced_simulate_server_maintenance_description,
                    rowClickable = true,
                    accessory = ToggleAccessory(isSimulateServerMaintenanceEnabled(), object: OnToggleListener {
                        override fun onToggle(isChecked: Boolean) {
                            // Unlike the other toggles, this value lives on
                            // ServerMaintenanceMonitor rather than in stored preferences, and
                            // isSimulateServerMaintenanceEnabled reads it from the same place.
                            ServerMaintenanceMonitor.simulateMaintenance = isChecked

                            runDelayed(300) {
                                reloadSections()
                            }
                        }
                    })
                ))


                // Title and description are literal strings, not resources, so they are not
                // translated with the rest of the screen.
                add(RowModel(
                    title = "Show battery development options",
                    rowClickable = true,
                    description = "When enabled, the device editing screen of the battery will show development settings",
                    accessory = ToggleAccessory(batteryDevelopmentSettingsEnabled(), object: OnToggleListener {
                        override fun onToggle(isChecked: Boolean) {
                            App.instance?.storedPreferences?.devShowBatterySettings = isChecked

                            runDelayed(300) {
                                reloadSections()
                            }
                        }
                    })
                ))

                // Reset the what's new badge
                add(RowModel(
                    titleRes = R.string.dev_setting_reset_whats_new,
                    descriptionRes = R.string.dev_setting_reset_whats_new_description,
                    rowClickable = true,
                    accessory = ImageAccessory(R.drawable.ic_bin) {
                        // Resets the badge, confirms with a toast, and sets a result so the caller
                        // can refresh the toolbar and drawer.
                        WhatsNewProvider.resetBadge()

                        showToast(R.string.dev_setting_reset_whats_new_toast, Toast.LENGTH_SHORT)

                        setResult(RESULT_OK, Intent().apply {
                            putExtra("EXTRA_RESULT_UPDATE_TOOLBAR_AND_DRAWER", true)
                        })
                    }
                ))
                add(RowModel(
                    title = "Delete Whats new",
                    rowClickable = true,
                    accessory = ImageAccessory(R.drawable.ic_bin) {
                        // Clears both the in-memory flag and the stored entries. If App.instance
                        // is null, both steps are skipped, but the result is still set and the
                        // "Cleared" toast is still shown.
                        App.instance?.hasDisplayedWhatsNew = false
                        App.instance?.let { it.storedPreferences?.deleteWhatsNews() }

                        setResult(RESULT_OK, Intent().apply {
                            putExtra("EXTRA_RESULT_UPDATE_TOOLBAR_AND_DRAWER", true)
                        })

                        Toast.makeText(this@DevelopmentSettingsActivity, "Cleared", Toast.LENGTH_SHORT).show()
                    }
                ))
            })
        })

        return sections
    }

    /**
     * Runs on every return to the screen, so settings changed elsewhere are shown again.
     */
    override fun onResume() {
        super.onResume()

        // Replaces any dialog from an earlier resume with a new one bound to this activity.
        dialog = MaterialDialog(this)

        reloadSections()
    }

    override fun getToolbarTitleRes() = R.string.menu_development_settings

    /**
     * Returns true when App.instance or its preferences are null; the two other preference readers
     * below return false in that case.
     */
    private fun isWhatsNewEnabled() = App.instance?.storedPreferences?.devShowWhatsNew ?: true

    private fun graphQLEnvironment() = Apollo.graphQLEnvironment()

    private fun isSimulateAccountDeletionEnabled() = App.instance?.storedPreferences?.devSimulateAccountDeletion ?: false

    /**
     * Reads the static flag directly, with no null fallback.
     */
    private fun isSimulateServerMaintenanceEnabled() = ServerMaintenanceMonitor.simulateMaintenance

    private fun batteryDevelopmentSettingsEnabled() = App.instance?.storedPreferences?.devShowBatterySettings ?: false

    /**
     * Empties AppContext.clientProvider synchronously, before the asynchronous configuration
     * request is launched, so the clear has already happened when the request starts.
     */
    private fun updateConfigurationApi() {
        AppContext.clientProvider.clear()

        launchOperation {
            // Sends the platform and mode as fixed strings; only the app version, account uuid and
            // app language change from call to call.
            ConfigurationApi.update(
                appVersion = AppContext.appVersionName,
                platform = "android",
                uuid = Account.uuid,
                mode = "intern",
                language = AppLocale.appLanguageCode
            )
        }
    }
}

/*
 * Builds the notification settings list for the home and routes each row's action. When
 * notifications are allowed, it shows a help row for custom notifications, then one section per
 * notification-supporting source from the shared view model. Otherwise it shows a single warning
 * row that opens the system notification settings. Measurement notifications are opened by
 * finishing the fragment with source and notification ids. Simple notifications are switched
 * through a GraphQL update. An action needing Energy+ that the user lacks is first stored in the
 * view model's savedDataOnEnergyPlusCheck, so checkEnergyPlus must store it before launching
 * goToNotification, whose callback reads and clears it to resume the action.
 */
package nl.daldevio.android.energy.settings.notifications

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.NotificationQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.io.graphql.extensions.toIconRes
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.settings.energyplus.EnergyPlusFeature
import nl.daldevio.android.energy.settings.energyplus.SubscriptionResultInput
import nl.daldevio.android.energy.settings.energyplus.createEnergyPlusContract
import nl.daldevio.android.energy.type.MeasurementType
import nl.daldevio.android.energy.type.NotificationSettingType
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.ui.baseActivity.fragments.EnergyListFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.util.NotificationSupport
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ImageAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.RowAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.row.description.DescriptionRowModel
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import nl.daldevio.android.hw.ui.view.toggle.OnToggleListener
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter.WaterMeterState
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WiFiDevicePowerState

class NotificationListFragment : EnergyListFragment() {
    // Resumes the action saved before the Energy+ subscription check
    @Suppress("PrivatePropertyName")
    private val goToNotification: ActivityResultLauncher<SubscriptionResultInput> = createEnergyPlusContract { isEnergyPlus ->
        if(!isEnergyPlus) return@createEnergyPlusContract
        // Stops when nothing was saved, for example when a subscription result arrives without a
        // prior checkEnergyPlus call.
        viewModel.savedDataOnEnergyPlusCheck ?: return@createEnergyPlusContract

        val sourceId = viewModel.savedDataOnEnergyPlusCheck?.sourceId
        val notificationId = viewModel.savedDataOnEnergyPlusCheck?.notificationId
        // A null isChecked becomes false; the measurement path saves null here but never reads it.
        val isChecked = viewModel.savedDataOnEnergyPlusCheck?.isChecked ?: false
        // Without a saved type there is no way to tell which action to resume, so the callback
        // stops.
        val notificationType = viewModel.savedDataOnEnergyPlusCheck?.notificationType ?: return@createEnergyPlusContract

        // Cleared before acting so a later subscription result cannot replay the same action
        // twice.
        viewModel.savedDataOnEnergyPlusCheck = null

        when(notificationType) {
            NotificationSettingType.MeasurementNotificationSetting -> openNotification(sourceId, notificationId)
            NotificationSettingType.SimpleNotificationSetting -> {
                // Simple toggles are saved with a notification id; without one there is nothing to
                // update.
                if(notificationId == null) return@createEnergyPlusContract

                (activity as AppCompatActivity).launchGraphQLOperation {
                    viewModel.updateSimpleNotification(isChecked, notificationId)
                }
            }
            // Unknown types are dropped, and the saved data is already cleared at this point.
            NotificationSettingType.UNKNOWN__ -> {}
        }
    }

    /**
     * Scoped to the activity, so the saved check data lives in the activity's view model and is
     * shared with it.
     */
    override val viewModel: NotificationsViewModel by activityViewModels()
    override val toolbarTitleRes: Int = R.string.settings_menu_notifications

    override fun getSections(): List<Section> {
        val sections = mutableListOf<Section>()

        // The whole list depends on the permission state at the moment the sections are built.
        if(areNotificationsEnabled()) {
            val customNotificationSection = HwHeaderSection(
                titleRes = R.string.notification_custom_notification,
                iconRes = R.drawable.ic_bell,
            )

            val description = DescriptionRowModel(
                descriptionRes = R.string.ias_notifications,
                accessory = ChevronAccessory {
                    // Launched in the fragment's lifecycle scope, so the redirect is cancelled if
                    // that lifecycle ends first.
                    lifecycleScope.launch {
                        Redirect.redirectToTarget(RedirectTarget.InAppSupportCustomNotifications.value, false)
                    }
                },
            )
            customNotificationSection.addSection(ListSection<DescriptionRowModel>().apply { add(description) })
            sections.add(customNotificationSection)

            // Adds one header section per source, in the order the view model returns them.
            sections.addAll(viewModel.sourcesSupportingNotifications().map {
                getSectionForSource(it)
            })
        } else {
            val noNotificationsHeader = HwHeaderSection(
                titleRes = R.string.notifications_disabled_section_header,
                iconRes = R.drawable.ic_warning
            )
            // The accessory uses an empty drawable; its click listener opens the system
            // notification settings.
            val rowModel = RowModel(
                titleRes = R.string.notifications_disabled_section_title,
                descriptionRes = R.string.notifications_disabled_section_description,
                rowClickable = true,
                accessory = ImageAccessory(drawableResource = R.drawable.empty, clickListener = {
                    NotificationSupport.openNotificationSettingsActivity(activity.baseContext)
                })
            )
            noNotificationsHeader.addSection(ListSection<RowModel>().apply { add(rowModel) })
            sections.add(noNotificationsHeader)
        }

        return sections.toList()
    }

    private fun areNotificationsEnabled(): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(activity.baseContext)

        // On API 33 and up, posting needs the runtime POST_NOTIFICATIONS permission and
        // notifications not being blocked in settings; both must hold.
        return if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(
                AppContext.appContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED &&
                    notificationManagerCompat.areNotificationsEnabled()
        } else {
            // Below API 33 that permission does not exist, so only the settings switch counts.
            notificationManagerCompat.areNotificationsEnabled()
        }
    }

    /**
     * The source's existing notification rows come first, followed by the add button when the
     * source supports measurement notifications.
     */
    private fun getSectionForSource(source: NotificationQuery.Data.Home.NotificationSupportingSource): Section {
        val section = HwHeaderSection(
            title = source.name,
            iconRes = source.icon.toIconRes(),
        )

        val rows = mutableListOf<RowModel>()

        rows.addAll(getRowsForExistingNotifications(source))

        if(source.supportsMeasurementNotification) {
            rows.add(addNotificationButton(source))
        }

        val sourceSection = ListSection<RowModel>().apply { addAll(rows) }
        section.addSection(sourceSection)

        return section
    }

    private fun getRowsForExistingNotifications(
        source: NotificationQuery.Data.Home.NotificationSupportingSource
    ): List<RowModel> {
        val rows = mutableListOf<RowModel>()

        // Measurement notifications get a chevron that opens the editor; every other type, unknown
        // included, gets a toggle.
        source.notifications.forEach { notification ->
            val accessory: RowAccessory<*> = if(notification.type == NotificationSettingType.MeasurementNotificationSetting) {
                ChevronAccessory {
                    // Gated only when the notification requires Energy+ and the user lacks it;
                    // otherwise it opens directly.
                    if (notification.requiresEnergyPlus && !viewModel.hasEnergyPlus) {
                        checkEnergyPlus(source.identifier, notification.identifier, notification.type)
                    } else {
                        openNotification(source.identifier, notification.identifier)
                    }
                }
            } else {
                ToggleAccessory(notification.isEnabled, object : OnToggleListener {
                    override fun onToggle(isChecked: Boolean) {
                        if (notification.requiresEnergyPlus && !viewModel.hasEnergyPlus) {
                            // Source id is null because a simple toggle is updated by notification
                            // id alone; isChecked is saved so the callback can apply the same
                            // value.
                            checkEnergyPlus(
                                sourceId = null,
                                notificationId = notification.identifier,
                                notification.type,
                                isChecked
                            )
                        } else {
                            (activity as AppCompatActivity).launchGraphQLOperation {
                                viewModel.updateSimpleNotification(isChecked, notification.identifier)
                            }
                        }
                    }
                })
            }

            val row = RowModel(
                title = notification.title,
                description = notification.subtitle,
                rightDrawableRes = if(notification.requiresEnergyPlus) R.drawable.ic_energy_plus else R.drawable.empty,
                rowClickable = true,
                accessory = accessory
            )

            rows.add(row)
        }

        // The placeholder appears only for a source that can take measurement notifications and
        // has none yet. A source with neither gets no rows at all.
        if(source.supportsMeasurementNotification && source.notifications.isEmpty()) {
            val noNotificationRow = RowModel(
                titleRes = R.string.notification_no_notification,
                descriptionRes = R.string.notification_subtitle
            )
            rows.add(noNotificationRow)
        }

        return rows.toList()
    }

    private fun addNotificationButton(source: NotificationQuery.Data.Home.NotificationSupportingSource): RowModel {
        // Read from the cached Wi-Fi device state when the list is built. A missing device
        // identifier, an unknown device or a state that is not WaterMeterState all give false
        // through the == true check.
        val waterSensorIsBattery: Boolean = if(source.measurementType == MeasurementType.WATER) {
            val device = source.deviceIdentifier?.let { WiFiDeviceDataSource.device(it) }
            device?.let {
                (it.state as? WaterMeterState)?.powerState == WiFiDevicePowerState.Battery
            } == true
        } else { false }

        // Always carries the Energy+ badge, because adding a notification goes through the Energy+
        // check unless the user already has it.
        return RowModel(
            title = getString(R.string.add_notification),
            drawableRes = R.drawable.ic_plus,
            rightDrawableRes = R.drawable.ic_energy_plus,
            rowClickable = true,
            accessory = ChevronAccessory {
                // The battery check runs first, so even Energy+ users get the error dialog for a
                // battery-powered water meter.
                if(waterSensorIsBattery) {
                    (activity as DialogSupport).showErrorCloseDialog(getString(R.string.watermeter_notification_not_support_title), getString(R.string.watermeter_notification_not_support_messega))
                } else if(viewModel.hasEnergyPlus) {
                    // A null notification id opens the editor without an existing notification.
                    openNotification(source.identifier, null)
                } else {
                    // Saved as a measurement setting with only a source id, so the callback
                    // resumes through openNotification.
                    checkEnergyPlus(
                        sourceId = source.identifier,
                        notificationId = null,
                        notificationType = NotificationSettingType.MeasurementNotificationSetting,
                    )
                }
            }
        )
    }

    /**
     * Stores the pending action before starting the subscription check, because the
     * goToNotification callback reads it from the view model.
     */
    fun checkEnergyPlus(
        sourceId: String?,
        notificationId: String?,
        notificationType: NotificationSettingType,
        isChecked: Boolean? = null,
    ) {
        viewModel.savedDataOnEnergyPlusCheck = SavedDataOnEnergyPlusCheck(
            notificationId = notificationId,
            sourceId = sourceId,
            notificationType = notificationType,
            isChecked = isChecked
        )

        // Every caller opens the subscription check on the NotificationSocketToggle feature page,
        // whatever the notification type.
        EnergyPlus.checkSubscription(
            activity = activity as AppCompatActivity,
            contract = goToNotification,
            showPage = EnergyPlusFeature.NotificationSocketToggle
        )
    }

    /**
     * Ends this fragment with a Success result carrying both ids under fixed keys. Either id may
     * be null, and it is put into the bundle as null.
     */
    private fun openNotification(sourceId: String?, notificationId: String?) {
        finishFragment(
            fragmentResult = FragmentResult.Success,
            extraInfo = bundleOf(
                "SOURCE_IDENTIFIER" to sourceId,
                "NOTIFICATION_IDENTIFIER" to notificationId,
            )
        )
    }
}

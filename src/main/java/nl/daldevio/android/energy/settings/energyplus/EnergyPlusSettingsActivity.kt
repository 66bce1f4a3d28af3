/*
 * Shows the Energy Plus subscription screen, with a swipeable pager of feature pages above a
 * settings panel that reflects the current home's subscription state. Each resume fetches the
 * product, keeps the purchase for the current home and the monthly item's price, then redraws the
 * view. The start button runs a purchase in the lifecycle scope, and a coroutine exception handler
 * maps each failure type to an error dialog. On success the panel switches to the subscribed
 * layout and, if the caller asked for it, the activity returns a success result. The selected page
 * index survives recreation and can be preset through an intent extra.
 */
package nl.daldevio.android.energy.settings.energyplus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.NoSuchElementException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.utilities.AsyncOperationSupport
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.hw.ui.activity.HWCenteredToolbarActivity
import nl.daldevio.android.purchases.PurchaseManager
import nl.daldevio.android.purchases.errors.PurchaseError
import nl.daldevio.android.purchases.listenForPurchaseEvents
import nl.daldevio.android.purchases.models.PurchasePlatform
import nl.daldevio.android.purchases.models.PurchaseStatus
import nl.daldevio.android.purchases.models.SubscriptionPurchase
import nl.daldevio.android.shared.util.IntentCompat
import org.joda.time.Days
import org.joda.time.LocalDate
import retrofit2.HttpException

/**
 * Activity that also supplies the dialog and disabled overlay that DialogSupport and
 * AsyncOperationSupport use during async work.
 */
class EnergyPlusSettingsActivity : HWCenteredToolbarActivity(), DialogSupport, AsyncOperationSupport {
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPageIndicator: IndefinitePagerIndicator

    private lateinit var settingsLayout: View
    private lateinit var statusRow: View
    private lateinit var homeRow: View
    private lateinit var accountRow: View
    private lateinit var buttonStart: Button
    private lateinit var buttonManage: Button
    private lateinit var reminder: TextView

    private lateinit var status: TextView
    private lateinit var detail: TextView

    private lateinit var homeLabel: TextView
    private lateinit var homeValue: TextView

    private lateinit var accountLabel: TextView
    private lateinit var accountValue: TextView

    /**
     * Written both by fetchSubscription and by the purchase flow, and read by every status method,
     * so its latest value decides what the panel shows.
     */
    var purchase: SubscriptionPurchase? = null
    /**
     * Formatted price of the monthly store item; stays null when no such item exists, and the
     * start button then keeps its layout text.
     */
    private var price: String? = null

    /**
     * Read from the intent in onCreate; when true, a successful purchase closes the activity with
     * a result instead of staying open.
     */
    var shouldReturnOnCompletion = false

    override lateinit var dialog: MaterialDialog

    override var disabledOverlay: View? = null

    /**
     * Day-month-year pattern in the device locale, used for both the renewal and the expiry date.
     */
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    /**
     * The order of this list fixes both the pager order and the meaning of lastSelectedPageIndex;
     * for example, an intent asking for Export selects index 4.
     */
    private var pages =
            listOf(
                    EnergyPlusFeature.EnergyPlus,
                    EnergyPlusFeature.MoreHistory,
                    EnergyPlusFeature.AnomalyDetection,
                    EnergyPlusFeature.StandbyGraph,
                    EnergyPlusFeature.Export,
                    EnergyPlusFeature.MultiplePhases,
                    EnergyPlusFeature.EnergySaverTasks,
                    EnergyPlusFeature.Support
            )

    /**
     * Only applied once, when the adapter is first attached in updateView; after that the pager's
     * own currentItem is the source of truth.
     */
    private var lastSelectedPageIndex: Int = 0

    override fun getToolbarTitleRes(): Int? {
        return R.string.settings_menu_energy_plus
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the slide-in animation is set as the activity opens.
        overridePendingTransition(R.anim.dec_slide_in_from_right, R.anim.dec_slide_out_to_left)
        super.onCreate(savedInstanceState)

        dialog = MaterialDialog(this)

        listenForPurchaseEvents()
        initView()

        // Saved state wins over the intent, so a recreated activity keeps the page the user was
        // on; the intent extra is only read on a fresh start.
        if (savedInstanceState != null) {
            // -1 marks a missing key, leaving the default first page.
            val index = savedInstanceState.getInt("lastSelectedPageIndex", -1)
            if (index != -1) lastSelectedPageIndex = index
        } else {
            val startFeature =
                    IntentCompat.getParcelableExtra(
                            intent,
                            "com.daldevio.purchases:show-feature-page",
                            EnergyPlusFeature::class.java
                    )
            if (startFeature != null) {
                // indexOf gives -1 for a feature not in pages, which leaves the index at 0.
                val index = pages.indexOf(startFeature)
                if (index != -1) lastSelectedPageIndex = index
            }
        }

        toolbar?.let {
            it.setNavigationIcon(R.drawable.ic_chevron_left)
            it.setNavigationOnClickListener { onBackPressed() }
        }

        disabledOverlay = findViewById(R.id.disabled_overlay)

        shouldReturnOnCompletion =
                intent.getBooleanExtra("com.daldevio.purchases:return-on-completion", false)

        val activity = this

        buttonStart.setOnClickListener {
            // Any exception skips the reset lines after purchaseProduct, so the handler hides the
            // progress bar and overlay itself before showing an error.
            val handler =
                    CoroutineExceptionHandler { _, exception ->
                        activity.progressBar?.visibility = View.INVISIBLE
                        activity.disabledOverlay?.visibility = View.GONE

                        when (exception) {
                            is HttpException -> {
                                when (exception.code()) {
                                    // 404 and 409 get their own texts; any other HTTP code is
                                    // formatted into a generic title, e.g. a 500 response shows
                                    // that number.
                                    404 ->
                                            activity.showErrorCloseDialog(
                                                    activity.getString(
                                                            R.string.dialog_purchase_error_404_title
                                                    ),
                                                    activity.getString(
                                                            R.string.dialog_purchase_error_404_message
                                                    )
                                            )
                                    409 ->
                                            activity.showErrorCloseDialog(
                                                    activity.getString(
                                                            R.string.dialog_purchase_error_409_title
                                                    ),
                                                    activity.getString(
                                                            R.string.dialog_purchase_error_409_message
                                                    )
                                            )
                                    else ->
                                            activity.showErrorCloseDialog(
                                                    activity.getString(
                                                            R.string.request_error_title,
                                                            exception.code()
                                                    ),
                                                    activity.getString(R.string.error_occurred)
                                            )
                                }
                            }
                            is UnknownHostException ->
                                    activity.showErrorCloseDialog(
                                            activity.getString(R.string.dialog_no_internet_title),
                                            activity.getString(R.string.dialog_no_internet_message)
                                    )
                            is NoSuchElementException ->
                                    activity.showErrorCloseDialog(
                                            activity.getString(
                                                    R.string.dialog_purchase_error_generic_title
                                            ),
                                            activity.getString(
                                                    R.string
                                                            .dialog_purchase_error_product_not_available_message
                                            )
                                    )
                            is PurchaseError -> {
                                // Only this one PurchaseError value gets the store-unavailable
                                // text; every other PurchaseError shows its own localized message.
                                if (exception == PurchaseError.BillingServiceUnavailable) {
                                    activity.showErrorCloseDialog(
                                            activity.getString(
                                                    R.string.dialog_purchase_error_generic_title
                                            ),
                                            activity.getString(
                                                    R.string
                                                            .dialog_purchase_error_store_not_available_message
                                            )
                                    )
                                } else {
                                    activity.showErrorCloseDialog(
                                            activity.getString(
                                                    R.string.dialog_purchase_error_generic_title
                                            ),
                                            exception.localizedMessage
                                    )
                                }
                            }
                            else -> {
                                // Exceptions of any other type, including the one thrown by the !!
                                // below when no home is selected, show no error and only dismiss
                                // the dialog.
                                activity.dismissDialog()
                            }
                        }
                    }

            activity.lifecycleScope.launch(handler) {
                activity.progressBar?.visibility = View.VISIBLE
                activity.disabledOverlay?.visibility = View.VISIBLE

                // The purchase is tied to the current home, so a missing home id aborts the
                // purchase before the store is contacted.
                val homeId = App.instance?.storedPreferences?.currentHomeId!!
                activity.purchase =
                        EnergyPlus.purchaseProduct("nl.daldevio.energy.plus.monthly", homeId, activity)

                activity.progressBar?.visibility = View.INVISIBLE
                activity.disabledOverlay?.visibility = View.GONE

                // A purchase that comes back inactive is stored but shows no success dialog and
                // does not redraw the panel here; the next resume refreshes it.
                if (activity.purchase?.isActive == true) {
                    activity.hasSubscription()
                    activity.showDialog(
                            R.string.dialog_purchase_success_title,
                            R.string.dialog_purchase_success_message,
                            R.string.close,
                            R.string.empty,
                            {
                                // Callers that opened this screen expecting a result receive
                                // RESULT_OK with a success flag; otherwise closing the dialog
                                // leaves the activity open.
                                if (activity.shouldReturnOnCompletion) {
                                    val intent = Intent()
                                    intent.putExtra("com.daldevio.purchases:purchase-success", true)
                                    activity.setResult(Activity.RESULT_OK, intent)
                                    activity.finish()
                                }
                            },
                            null
                    )
                }
            }
        }

        buttonManage.setOnClickListener {
            Redirect.startWebBrowserWithUrlString(
                    "https://play.google.com/store/account/subscriptions"
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Fetching on every resume refreshes the panel after the user returns, for example from
        // the subscription management page.
        fetchSubscription()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Before the adapter is set, currentItem is still 0, so the pending index is saved instead
        // to avoid losing a restored or intent-chosen page.
        outState.putInt(
                "lastSelectedPageIndex",
                if (viewPager.adapter != null) viewPager.currentItem else lastSelectedPageIndex
        )
    }

    private fun fetchSubscription() {
        launchOperation {
            // Runs inside launchOperation, so the progress and overlay handling of
            // AsyncOperationSupport applies to this fetch.
            val product = PurchaseManager.getProduct("nl.daldevio.energy.plus")

            // Keeps only the purchase for the current home, or null if none exists; the !! inside
            // the lambda is only evaluated when the product has at least one purchase.
            purchase =
                    product.purchases.firstOrNull {
                        it.homeId == App.instance?.storedPreferences?.currentHomeId!!
                    }

            val storeItems = product.getStoreItems()
            // Matched by platform product id, the same id the start button purchases.
            val storeItem =
                    storeItems.firstOrNull { it.platformProduct == "nl.daldevio.energy.plus.monthly" }
            price = storeItem?.formattedPrice

            // Called after both purchase and price are set, so the panel and button text are drawn
            // from consistent data.
            updateView()
        }
    }

    private fun initView() {
        viewPager = findViewById(R.id.viewPager)
        viewPageIndicator = findViewById(R.id.viewPagerIndicator)

        settingsLayout = findViewById(R.id.settingsLayout)

        statusRow = findViewById(R.id.statusRow)
        homeRow = findViewById(R.id.homeRow)
        accountRow = findViewById(R.id.accountRow)

        buttonStart = findViewById(R.id.buttonStart)
        buttonManage = findViewById(R.id.buttonManage)
        reminder = findViewById(R.id.reminder)

        status = statusRow.findViewById(R.id.status)
        detail = statusRow.findViewById(R.id.detail)

        homeLabel = homeRow.findViewById(R.id.label)
        homeValue = homeRow.findViewById(R.id.value)

        accountLabel = accountRow.findViewById(R.id.label)
        accountValue = accountRow.findViewById(R.id.value)
    }

    private fun updateView() {
        // The null check makes the adapter, the indicator and the initial page selection happen
        // once, not on every resume.
        if (viewPager.adapter == null) {
            viewPager.adapter = ViewPagerAdapter(this)

            viewPageIndicator.attachToViewPager2(viewPager)
            viewPageIndicator.visibility = View.VISIBLE

            // The page change is posted to the view's queue rather than applied right after
            // setting the adapter.
            viewPager.post { viewPager.setCurrentItem(lastSelectedPageIndex) }
        }

        // A subscription on billing hold is still shown as an existing subscription
        if (purchase?.isActive == true || purchase?.status == PurchaseStatus.BillingHold) {
            hasSubscription()
        } else {
            noSubscription()
        }
    }

    private fun noSubscription() {
        buttonStart.visibility = View.VISIBLE
        // Without a price the button keeps whatever text it already has.
        price?.let { buttonStart.text = getString(R.string.settings_energy_plus_purchase_button, it) }
        settingsLayout.visibility = View.GONE
    }

    /**
     * Public because the purchase success path calls it directly, before any new fetch has run.
     */
    fun hasSubscription() {
        buttonStart.visibility = View.GONE
        settingsLayout.visibility = View.VISIBLE

        homeLabel.text = getString(R.string.meter_properties_home)
        homeValue.text = App.instance?.storedPreferences?.currentHomeName

        accountLabel.text = getString(R.string.account)
        accountValue.text = purchase?.account?.email

        // The manage button opens the Play Store subscription page, so it is only shown for
        // purchases made there.
        if (purchase?.platform == PurchasePlatform.PlayStore) {
            buttonManage.visibility = View.VISIBLE
        } else {
            buttonManage.visibility = View.GONE
        }

        // The else branch covers Active and every other status, so any unlisted status is drawn as
        // active.
        when (purchase?.status) {
            PurchaseStatus.Canceled -> {
                updateCanceledStatus()
            }
            PurchaseStatus.BillingHold -> {
                updateOnHoldStatus()
            }
            else -> {
                updateActiveStatus()
            }
        }
    }

    /**
     * Clears the reminder that a previous canceled or on-hold state may have shown; if expiresAt
     * is null the detail text is left unchanged.
     */
    private fun updateActiveStatus() {
        status.setBackgroundResource(R.drawable.ic_active_indicator)
        status.text = getString(R.string.active)

        reminder.visibility = View.GONE

        purchase?.expiresAt?.let {
            detail.text = getString(R.string.renews_on, dateFormat.format(it))
        }
    }

    /**
     * A canceled subscription still runs until expiry, so it shows as active with an expiry date
     * instead of a renewal date.
     */
    private fun updateCanceledStatus() {
        status.setBackgroundResource(R.drawable.ic_active_indicator)
        status.text = getString(R.string.active)

        purchase?.expiresAt?.let { date ->
            detail.text = getString(R.string.expires_on, dateFormat.format(date))

            val today = LocalDate.now()
            val expiresOn = LocalDate.fromDateFields(date)
            // daysBetween counts whole days from today to the expiry day; an expiry 10 days ahead
            // gives 10 and shows the reminder, 20 days gives 20 and hides it, and a past expiry
            // gives a negative number that also shows it.
            val daysLeft = Days.daysBetween(today, expiresOn).days

            if (daysLeft <= 14) {
                reminder.text =
                        getString(
                                R.string.settings_energy_plus_reminder,
                                App.instance?.storedPreferences?.currentHomeName,
                                daysLeft.toString()
                        )
                reminder.visibility = View.VISIBLE
            } else {
                reminder.visibility = View.GONE
            }
        }
    }

    /**
     * The detail text is not changed here, so it keeps whatever was set before.
     */
    private fun updateOnHoldStatus() {
        status.setBackgroundResource(R.drawable.ic_canceled_indicator)
        status.text = getString(R.string.energy_plus_status_on_hold)

        // The reminder is always visible on hold, with a Play Store specific text when the
        // purchase came from there.
        reminder.visibility = View.VISIBLE
        if (purchase?.platform == PurchasePlatform.PlayStore) {
            reminder.text = getString(R.string.settings_energy_plus_on_hold_description_play_store)
        } else {
            reminder.text = getString(R.string.settings_energy_plus_on_hold_description)
        }
    }

    override fun getBaseContentLayoutRes(): Int {
        return R.layout.activity_energy_plus_settings
    }

    /**
     * Builds one fragment per entry of pages from that feature's text and image; the page count
     * follows the list size.
     */
    private inner class ViewPagerAdapter(fragment: FragmentActivity) :
            FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return pages.size
        }

        override fun createFragment(position: Int): Fragment {
            return ViewPagerFragment.newInstance(pages[position].text, pages[position].image)
        }
    }

    companion object {
        /**
         * Simple class name, usable as a log tag.
         */
        val TAG = EnergyPlusSettingsActivity::class.simpleName
    }
}

/*
 * Binds one row of a graph list to a chart page hosted in a WebView, plus the native header views
 * around it (value, costs, title, icons, power toggle, legend). onBind copies the model, sizes the
 * row, loads the page URL for live rows and calls refreshContent, which updates the header,
 * registers a lifecycle observer and, for an energy socket in the Now period, a broadcast
 * receiver, then asks for a render. A render waits for the page to report it has loaded through
 * isWebViewAvailable, fetches an auth token in a coroutine, builds a JavaScript render(...) call
 * and evaluates it. The page answers through the "Android" JavaScript interface with render
 * completion, live values and bar taps. Most UI writes go through securePost, which drops a posted
 * update if the holder was rebound to another identifier or period in the meantime, and
 * prepareToBeRecycled removes the old row's receiver and observer before reuse.
 */
package nl.daldevio.android.energy.home.graph

import android.content.BroadcastReceiver
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import mva3.adapter.ItemViewHolder

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.AppLocale
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.graphql.extensions.jsonValue
import nl.daldevio.android.energy.io.graphql.extensions.toIconRes
import nl.daldevio.android.energy.type.GraphHeaderValueArrow
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.MeasurementType
import nl.daldevio.android.energy.util.appendTintedDrawable
import nl.daldevio.android.energy.util.oneBall
import nl.daldevio.android.energy.util.twoBallsIntersection
import nl.daldevio.android.hw.ui.view.setText
import nl.daldevio.android.hw.ui.view.toggle.GradientToggleView
import nl.daldevio.android.shared.broadcast.registerReceiver
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.token.TokenRequestError
import nl.daldevio.android.shared.util.runDelayed
import nl.daldevio.android.shared.util.toVisibleOrGone
import nl.daldevio.android.shared.util.toVisibleOrInvisible
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket.EnergySocket
import nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket.EnergySocketState
import nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer.ThermohygroChargingState
import nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer.ThermohygroMeter
import nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter.WaterMeter
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WiFiDeviceBatteryLevel
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WiFiDevicePowerState

/**
 * fullscreen changes the text styles and the legend, and stops the Mini size from collapsing the
 * graph area; barTappedListener receives the date strings the chart page reports for tapped bars.
 */
class GraphViewHolder(
    itemView: View,
    private val lifecycleOwner: LifecycleOwner,
    private val fullscreen: Boolean,
    private val barTappedListener: BarTappedListener? = null
) : ItemViewHolder<GraphRowModel>(itemView) {

    inner class AndroidJSInterface : GraphAndroidJSInterface {
        @JavascriptInterface
        override fun renderComplete(success: Boolean) {
            // Stores whatever result the page reports, and hides the spinner whether or not the
            // render succeeded.
            isRenderCompleted = success
            updateLoadingIndicator(false)
        }

        @JavascriptInterface
        @Throws(JsonProcessingException::class)
        override fun liveDataUpdate(data: String?) {
            // Live updates are only wanted while the Now period is bound, so a message that
            // arrives after the row switched to Day, Month or Year is ignored.
            if (period != PeriodType.Now) return

            // With no model bound (the holder was recycled), the page is reloaded on the main
            // thread; clearGraphView reloads only for Now, which the check above has already
            // ensured.
            if (boundModel == null) webView.post { clearGraphView() }
            updateLoadingIndicator(false)

            // The JSON must be an array of LiveData objects, and the mapper ignores unknown
            // fields; malformed JSON raises JsonProcessingException out of this bridge call.
            val liveData = liveDataObjectMapper.readValue(data, Array<LiveData>::class.java).toList()
            // Uses the holder's constructor fullscreen flag, so live values are styled the same
            // way as the rest of the row.
            updateNewLiveValue(liveData, fullscreen)
        }

        @JavascriptInterface
        override fun barTapped(date: String) {
            // With no listener set, a tap has no effect.
            barTappedListener?.onBarTapped(date)
        }

        @JavascriptInterface
        override fun hapticFeedback(type: String?) {
            // Ignored
        }
    }

    /**
     * Public so code outside the holder can reach the chart page directly.
     */
    val webView: WebView = itemView.findViewById(R.id.graphView)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    /**
     * findViewById returns null when the inflated layout lacks an id, so this view and the ones
     * below are nullable and every use goes through ?.; one holder class serves layouts that have
     * different sets of views.
     */
    private val progressBarMini: ProgressBar? = itemView.findViewById(R.id.progressBarMini)
    private val valueView: TextView? = itemView.findViewById(R.id.graphValue)
    private val titleView: TextView? = itemView.findViewById(R.id.graphTitle)
    private val costView: TextView? = itemView.findViewById(R.id.costView)
    private val graphIcon: ImageView? = itemView.findViewById(R.id.graphIcon)
    private val errorIcon: ImageView? = itemView.findViewById(R.id.errorIcon)
    private val secondaryIcon: ImageView? = itemView.findViewById(R.id.secondaryIcon)
    private val toggleView: GradientToggleView? = itemView.findViewById(R.id.toggleView)
    private val rootView: RelativeLayout? = itemView.findViewById(R.id.rootView)
    private val placeholderChart: ImageView? = itemView.findViewById(R.id.bogusChartView)
    private val graphWrapperLayout: View? = itemView.findViewById(R.id.graphWrapperLayout)
    private val applicableView: TextView? = itemView.findViewById(R.id.applicableView)
    private val headerLeft: View? = itemView.findViewById(R.id.headerLeft)
    private val legendView: TextView? = itemView.findViewById(R.id.legendText)

    private val context get() = itemView.context
    /**
     * The holder's own copy of the row model, read by every later step; it is null between
     * prepareToBeRecycled and the next onBind, and securePost compares its identifier to decide
     * whether a posted update still applies.
     */
    private var boundModel: GraphRowModel? = null
    private var lifecycleObserver: LifecycleObserver? = null
    private var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Reset to false before each render and on recycle, then set from the page's renderComplete
     * callback.
     */
    private var isRenderCompleted: Boolean = false

    private var graphClickListener: GraphActionListener? = null

    /**
     * Taken from the model at bind and refresh time; together with the identifier it forms the key
     * that securePost checks before running a posted update.
     */
    private var period: PeriodType? = null
    /**
     * Assigned at the end of init as a MainScope, so coroutines launched from checkCorrectWebView
     * and renderGraphInWebView run on the main thread.
     */
    private val scope: CoroutineScope

    /**
     * False from the moment a new URL starts loading, true once onPageFinished fires; the observer
     * in init renders on true, and runScript only evaluates while the value is true.
     */
    private val isWebViewAvailable = MutableLiveData<Boolean>()
    /**
     * The last render(...) call that was built; it is cleared on bind and recycle, and runScript
     * evaluates whatever it holds when its delayed post finally runs.
     */
    private var currentRenderString: String = ""

    /**
     * Lazy, so rows that never receive live data never build a mapper.
     */
    private val liveDataObjectMapper: ObjectMapper by lazy {
        jacksonObjectMapper().apply {
            disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        }
    }

    /**
     * The bound model's identifier, or null while the holder is unbound.
     */
    fun identifier(): String? {
        return boundModel?.identifier
    }

    /**
     * The toggle listener is cleared first so that a tap on a reused view cannot switch the
     * previous row's device, then the receiver and lifecycle observer that still point at the old
     * binding are removed.
     */
    fun prepareToBeRecycled() {
        toggleView?.onToggleListener = null
        toggleView?.visibility = View.INVISIBLE
        boundModel = null
        isRenderCompleted = false
        currentRenderString = ""
        destroyDeviceObserver()
        destroyLifecycleObserver()
    }

    /**
     * Set on each bind; updateToggleView only considers showing the power toggle when this is
     * non-null.
     */
    internal var toggleListener: GraphDeviceToggleListener? = null

    /**
     * Binding runs in a fixed order: store the model, size the row, clear any stale render, set up
     * the static views, start loading the page for live rows, then run the shared refresh path.
     */
    fun onBind(model: GraphRowModel, deviceToggleListener: GraphDeviceToggleListener? = null) {
        Log.i(getLogTag(), "Binding to ${model.identifier} (previous: ${boundModel?.identifier})")

        // Every later step reads this stored copy instead of the caller's instance.
        this.boundModel = model.copy()
        // Sets the height and the graph area's visibility before the enabled and disabled
        // visibility changes that follow.
        adjustHolderForScale(model.scalingSize)
        // Cleared so that a delayed runScript from the previous binding has no render call left to
        // evaluate.
        currentRenderString = ""

        // Set before any securePost call in this bind, because those posts capture the period as
        // their guard key.
        this.period = model.time?.periodType
        graphIcon?.setImageResource(model.graphIcon.toIconRes())
        titleView?.setText(model.titleRes, model.title)
        toggleListener = deviceToggleListener

        // A model that cannot be rendered gets the "not applicable" presentation instead of the
        // graph.
        toggleEnabledState(model.canBeRendered())
        // The placeholder chart is hidden for every bound row.
        placeholderChart?.visibility = View.GONE

        // Only live-data rows start loading the page here; other rows load it later through
        // checkCorrectWebView when a render is requested.
        if (model.supportsLiveData) {
            model.url?.let { url ->
                loadUrl(url)
            }
        }

        refreshContent()
    }

    /**
     * The enabled branch shows the web and data views at full opacity and hides the "not
     * applicable" text; the disabled branch also hides the spinner, shows that text and dims the
     * title and icon.
     */
    private fun toggleEnabledState(isEnabled: Boolean) {
        if (isEnabled) {
            updateApplicableVisibility(false)
            updateWebViewVisibility(true)
            updateDataViewVisibility(true)
            updateGraphViewAlpha(true)
        } else {
            updateLoadingIndicator(false)
            updateApplicableVisibility(true)
            updateWebViewVisibility(false)
            updateDataViewVisibility(false)
            updateGraphViewAlpha(false)
        }
    }

    /**
     * Registers at most one observer per binding; it stays registered until
     * destroyLifecycleObserver. androidx brings a new observer up to the owner's current state, so
     * adding it while the owner is resumed calls onResume straight away.
     */
    private fun createLifecycleObserver() {
        if (lifecycleObserver != null) {
            return
        }

        object : DefaultLifecycleObserver {
            /**
             * Coming back to the foreground resumes socket observation for Now rows and reloads
             * the page, which restartGraphView does only for Now.
             */
            override fun onResume(owner: LifecycleOwner) {
                val device =
                    boundModel?.deviceId?.let {
                        WiFiDeviceDataSource.device(it)
                    }
                if (period == PeriodType.Now && device != null) {
                    startObservingDevice(device)
                }
                restartGraphView()
            }

            /**
             * On stop the socket receiver is dropped (onResume registers it again) and a Now page
             * is reloaded.
             */
            override fun onStop(owner: LifecycleOwner) {
                broadcastReceiver?.let {
                    AppContext.broadcastManager.unregisterReceiver(it)
                    broadcastReceiver = null
                }
                clearGraphView()
            }
        }.also {
            lifecycleOwner.lifecycle.addObserver(it)
            this.lifecycleObserver = it
        }
    }

    /**
     * Only energy sockets push updates that this holder reacts to; other device types are ignored.
     */
    private fun startObservingDevice(device: AbstractWiFiDevice<*>) {
        when (device) {
            is EnergySocket -> observeEnergySocket(device)
        }
    }

    /**
     * The early return keeps a single receiver per holder, so the repeated calls from
     * refreshContent and onResume do not stack receivers. ref holds the last seen copy of the
     * device, so each broadcast is compared against the previous state.
     */
    private fun observeEnergySocket(device: EnergySocket) {
        if (this.broadcastReceiver != null) return

        var ref: EnergySocket = device

        this.broadcastReceiver = AppContext.broadcastManager.registerReceiver(
            "wifi-devices.device.UPDATED"
        ) { intent ->
            intent.getStringExtra("device")?.let { identifier ->
                if (identifier == ref.identifier) {
                    // The broadcast only carries an identifier, so the current device is looked up
                    // again; a result that is not an energy socket is ignored.
                    when (val updatedDevice = WiFiDeviceDataSource.device(identifier)) {
                        is EnergySocket -> {
                            // The toggle is only reset when the power state really changed.
                            // Example: ref had powerOn true and the update has false, so
                            // setChecked(false, false) is posted. An update whose powerOn is null
                            // changes nothing.
                            if (updatedDevice.state.powerOn != ref.state.powerOn) {
                                updatedDevice.state.powerOn?.let { powerOn ->
                                    securePost(toggleView, boundModel?.identifier, period) {
                                        toggleView?.setChecked(powerOn, false)
                                    }
                                }
                            }

                            // A null switchLock counts as locked here. Online with switchLock
                            // false shows the toggle, while online with switchLock null or true
                            // hides it.
                            updateToggleViewVisibility(updatedDevice.isOnline && !(updatedDevice.state.switchLock ?: true))
                            // Later broadcasts are compared against this update.
                            ref = updatedDevice
                        }
                    }
                }
            }
        }
    }

    /**
     * Safe to call repeatedly; after the first call the receiver is null and nothing happens.
     */
    private fun destroyDeviceObserver() {
        broadcastReceiver?.let {
            AppContext.broadcastManager.unregisterReceiver(it)
            broadcastReceiver = null
        }
    }

    /**
     * Safe to call repeatedly; createLifecycleObserver can register a new observer once this has
     * run.
     */
    private fun destroyLifecycleObserver() {
        lifecycleObserver?.let {
            lifecycleOwner.lifecycle.removeObserver(it)
            lifecycleObserver = null
        }
    }

    /**
     * Called from refreshContent and again from the page-loaded observer in init; it only goes on
     * while the model is in the Rendering state.
     */
    private fun renderGraphFromBoundModel() {
        if (boundModel?.state != GraphRowModelState.Rendering) {
            return
        }

        boundModel?.let { model ->
            if (!model.canBeRendered() ||
                    (!model.supportsLiveData && graphWrapperLayout?.visibility != View.VISIBLE)) {
                // Cases that cannot render are skipped: a model that cannot be rendered, or a
                // non-live row whose graph area is not visible (for example collapsed at Mini
                // size). The spinner is cleared so it does not spin forever.
                updateLoadingIndicator(false)
                return
            }
            // If the wrong page is loaded, this call only starts loading the right one, and the
            // render runs later from the page-loaded observer.
            checkCorrectWebView {
                // Only yearly graphs pass the starting month; for other periods startMonth stays
                // at its null default and no startMonth argument is written.
                if (period == PeriodType.Year) {
                    renderGraphInWebView(
                        model.devices,
                        model.time?.toTSDBDateString() ?: "",
                        model.graphType.jsonValue(),
                        fullscreen,
                        model.startMonth
                    )
                } else {
                    renderGraphInWebView(
                        model.devices,
                        model.time?.toTSDBDateString() ?: "",
                        model.graphType.jsonValue(),
                        fullscreen
                    )
                }
            }
        }
    }

    /**
     * Compares the WebView's current URL with the model's URL. When they differ, the model's page
     * is loaded and block is skipped; when the model has no URL, neither happens.
     */
    private fun checkCorrectWebView(block: () -> Unit) {
        scope.launch {
            if (webView.url != boundModel?.url) { // the loaded page is not the one this model needs
                boundModel?.url?.let { url ->
                    loadUrl(url)
                }
            } else {
                block()
            }
        }
    }

    /**
     * Builds the header text from the model's header values; in fullscreen a non-empty total also
     * triggers the legend.
     */
    private fun updateTotalsFromHeader() {
        securePost(valueView, boundModel?.identifier, period) {
            boundModel?.let { model ->
                context?.let { context ->
                    valueView?.text = model.header?.toSpannable(context, fullscreen)
                    if (valueView?.text?.isNotEmpty() == true && fullscreen) {
                        updateLegend()
                    }
                }
            }
        }
    }

    /**
     * Posts the legend build onto legendView with the usual identifier and period guard.
     */
    private fun updateLegend() {
        securePost(legendView, boundModel?.identifier, period) {
            boundModel?.let {
                context?.let { context -> updateLegend(period) }
            }
        }
    }

    /**
     * The country code only chooses between the two wordings of the export legend.
     */
    private fun isBelgium(): Boolean {
        return boundModel?.country == "BE"
    }

    /**
     * Builds one legend entry per series of the bound graph type, each a coloured ball with a
     * label. A null or unknown type leaves the builder empty, which clears the legend text.
     */
    private fun updateLegend(period: PeriodType?) {
        val context = context ?: return

        val legend = SpannableStringBuilder()

        when (boundModel?.graphType) {
            null, GraphType.UNKNOWN__ -> {
            }
            GraphType.OTHER -> {
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyImport.color),
                    context.getString(R.string.legend_consumption),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
                // The export entry is added only when the header has a value with an UP arrow.
                boundModel?.header?.values?.firstOrNull { it.arrow == GraphHeaderValueArrow.UP }?.let {
                    legend.oneBall(
                        context,
                        ContextCompat.getColor(context, GraphLegendColors.MainEnergyExport.color),
                        context.getString(
                            if (isBelgium()) R.string.legend_power_export_be else R.string.legend_power_export
                        ),
                        TextAppearanceSpan(
                            context,
                            R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit
                        )
                    )
                }
            }
            // Single-series usage graphs share a single consumption entry.
            GraphType.HOME_USAGE,
            GraphType.AQUARIUM,
            GraphType.COMPUTER,
            GraphType.DISHWASHER,
            GraphType.ELECTRIC_BIKE,
            GraphType.ELECTRIC_CAR,
            GraphType.GAMING,
            GraphType.HEAT_PUMP,
            GraphType.HOME_BATTERY,
            GraphType.OVEN,
            GraphType.REFRIGERATOR,
            GraphType.TELEVISION,
            GraphType.VENTILATION,
            GraphType.WASHING_MACHINE,
            GraphType.POWER_DISTRIBUTION -> {
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyImport.color),
                    context.getString(R.string.legend_consumption),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
            }
            GraphType.BATTERY -> {
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyImport.color),
                    context.getString(R.string.legend_charged),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyExport.color),
                    context.getString(R.string.legend_discharged),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )

                // This reads the model's own period rather than the period parameter; the charge
                // percentage entry appears only on Day graphs.
                if (boundModel?.time?.periodType == PeriodType.Day) {
                    legend.oneBall(
                        context,
                        ContextCompat.getColor(context, GraphLegendColors.BatteryCharge.color),
                        context.getString(R.string.legend_charge_percentage),
                        TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                    )
                }
            }
            GraphType.WATER -> {
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.Water.color),
                    context.getString(R.string.legend_consumption),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
            }
            GraphType.GAS -> {
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.Gas.color),
                    context.getString(R.string.legend_consumption),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
            }
            // Four entries: three phase labels and the maximum voltage line, which is drawn in
            // white.
            GraphType.OVERVOLTAGE -> {
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyImport.color),
                    context.getString(R.string.legend_overvoltage_l1),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.OverVoltage.color),
                    context.getString(R.string.legend_overvoltage_l2),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.RelativeHumidity.color),
                    context.getString(R.string.legend_overvoltage_l3),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, R.color.white),
                    context.getString(R.string.legend_overvoltage_max_voltage),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
            }
            GraphType.TEMPERATURE -> {
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.Gas.color),
                    context.getString(R.string.legend_humidity_max),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
                // Day graphs have no average series, so the average entry is left out; max and min
                // are always listed.
                if (period != PeriodType.Day) {
                    legend.oneBall(
                        context,
                        ContextCompat.getColor(context, GraphLegendColors.Temperature.color),
                        context.getString(R.string.legend_humidity_average),
                        TextAppearanceSpan(
                            context,
                            R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit
                        )
                    )
                }
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.Water.color),
                    context.getString(R.string.legend_humidity_min),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
            }
            GraphType.HUMIDITY -> {
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyImport.color),
                    context.getString(R.string.legend_humidity_max),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
                // Same rule as temperature: no average entry on Day graphs.
                if (period != PeriodType.Day) {
                    legend.oneBall(
                        context,
                        ContextCompat.getColor(context, GraphLegendColors.RelativeHumidity.color),
                        context.getString(R.string.legend_humidity_average),
                        TextAppearanceSpan(
                            context,
                            R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit
                        )
                    )
                }
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, R.color.white),
                    context.getString(R.string.legend_humidity_min),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
            }
            GraphType.STANDBY_USAGE -> {
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyImport.color),
                    context.getString(R.string.legend_standby_usage),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
            }
            // Three single-colour entries, followed by two two-colour entries for consumption and
            // solar production.
            GraphType.SELF_CONSUMPTION -> {
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyConsumption.color),
                    context.getString(R.string.legend_self_consumption),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyImport.color),
                    context.getString(R.string.legend_power_import),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyExport.color),
                    context.getString(
                        if (isBelgium()) R.string.legend_power_export_be else R.string.legend_power_export
                    ),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )

                // Two colours are drawn overlapping to label a series that mixes self consumption
                // with import.
                legend.twoBallsIntersection(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyConsumption.color),
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyImport.color),
                    context.getString(R.string.legend_consumption),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )

                legend.twoBallsIntersection(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyConsumption.color),
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyExport.color),
                    context.getString(R.string.legend_solar_production),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
            }
            GraphType.SOLAR -> {
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyExport.color),
                    context.getString(R.string.legend_solar_production),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
            }

            GraphType.SOLAR_COMBINED -> {
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyExport.color),
                    context.getString(R.string.legend_solar_production),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )
            }

            GraphType.MAIN_CONNECTION -> {
                legend.oneBall(
                    context,
                    ContextCompat.getColor(context, GraphLegendColors.MainEnergyImport.color),
                    context.getString(R.string.legend_power_import),
                    TextAppearanceSpan(context, R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit)
                )

                // Same rule as the OTHER case: export is listed only when the header has an UP
                // arrow value.
                boundModel?.header?.values?.firstOrNull { it.arrow == GraphHeaderValueArrow.UP }?.let {
                    legend.oneBall(
                        context,
                        ContextCompat.getColor(context, GraphLegendColors.MainEnergyExport.color),
                        context.getString(
                            if (isBelgium()) R.string.legend_power_export_be else R.string.legend_power_export
                        ),
                        TextAppearanceSpan(
                            context,
                            R.style.EnergyTheme_Text_Graphs_Energy_Split_Unit
                        )
                    )
                }
            }
        }

        // An empty builder clears any legend left from an earlier binding.
        legendView?.text = SpannableString.valueOf(legend)
    }

    // true when at most one entry carries a non-blank value
    fun List<LiveData>.isSingleValue(): Boolean {
        // Example: values "12", null and "" leave one non-blank value, so the result is true.
        return filter { !it.value.isNullOrBlank() }.size <= 1
    }

    /**
     * Rebuilds the value text from the page's live entries. Each entry adds an optional tinted
     * arrow, then its value and its unit, all in the entry's colour. Called with an empty list
     * from updateHeader to clear the text until the first live message arrives.
     */
    private fun updateNewLiveValue(data: List<LiveData>, fullscreen: Boolean) {
        securePost(valueView, boundModel?.identifier, period) {
            // A detached view has no context, so there is nothing to style with.
            val context = context ?: return@securePost

            // Rows that do not support live data show no value text.
            if (boundModel?.supportsLiveData == true) {
                val spannable = SpannableStringBuilder()

                data.forEach { liveData ->
                    val color = liveData.getColorInt(context)

                    // An entry without an arrow icon goes straight to its value text.
                    val icon = liveData.getArrowIcon(context)

                    icon?.let {
                        spannable.appendTintedDrawable(
                            it,
                            color,
                            fullscreen
                        )
                    }

                    liveData.value?.let { value ->
                        val colorSpan = ForegroundColorSpan(color)
                        // Span ranges start at the length before appending. Example: an empty
                        // builder gets "1.2" at 0..3, then unit "kW" at 3..5, each with its own
                        // appearance and colour span.
                        val fromPosition = spannable.length
                        spannable.append(value)
                        spannable.setSpan(
                            TextAppearanceSpan(
                                context,
                                if (data.isSingleValue() && !fullscreen) {
                                    R.style.EnergyTheme_Text_Graphs_Totals_Value
                                } else {
                                    R.style.EnergyTheme_Text_Graphs_Totals_Value_Fullscreen
                                }
                            ),
                            fromPosition,
                            spannable.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            colorSpan,
                            fromPosition,
                            spannable.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                    liveData.unit?.let { unit ->
                        val colorSpan = ForegroundColorSpan(color)
                        val fromPosition = spannable.length
                        spannable.append(unit)
                        spannable.setSpan(
                            TextAppearanceSpan(
                                context,
                                if (data.isSingleValue() && !fullscreen) {
                                    R.style.EnergyTheme_Text_Graphs_Totals_Unit
                                } else {
                                    R.style.EnergyTheme_Text_Graphs_Totals_Unit_Fullscreen
                                }
                            ),
                            fromPosition,
                            spannable.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            colorSpan,
                            fromPosition,
                            spannable.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                // Replaces the whole text in one assignment.
                valueView?.text = SpannableString.valueOf(spannable)
            } else {
                valueView?.text = null
            }
        }
    }

    /**
     * null clears the cost text.
     */
    private fun updateCostsView(value: String?) {
        securePost(costView, boundModel?.identifier, period) {
            costView?.text = value
        }
    }

    /**
     * The Now period shows live values from the page, so the value text and legend are cleared and
     * the toggle is evaluated. Other periods fill the totals from the header and hide the toggle.
     */
    fun updateHeader() {
        boundModel?.let { model ->
            when (period) {
                PeriodType.Now -> {
                    updateNewLiveValue(emptyList(), fullscreen)
                    legendView?.text = null
                    // A missing cost becomes empty text, which clears any previous cost.
                    updateCostsView(model.header?.costs ?: "")
                    updateToggleView(true)
                }
                else -> {
                    updateTotalsFromHeader()
                    updateCostsView(model.header?.costs ?: "")
                    updateToggleView(false)
                }
            }
        }
    }

    /**
     * The graph icon is dimmed to 0.39 while the error icon shows, and restored to full opacity
     * when it is hidden.
     */
    private fun updateErrorIndicatorView(show: Boolean) {
        securePost(errorIcon, boundModel?.identifier, period) {
            errorIcon?.visibility = if (show) View.VISIBLE else View.GONE
            graphIcon?.alpha = if (show) 0.39F else 1F
        }
    }

    /**
     * The toggle becomes visible only when all of these hold: Now view, a toggle listener is set,
     * the row's device is an energy socket, its switch is not locked, it is subscribed over the
     * websocket and isDeviceOnline is true. Every other case hides it.
     */
    private fun updateToggleView(isNowView: Boolean) {
        var isToggleVisible = false
        if (isNowView &&
            toggleListener != null
        ) {
            val device = boundModel?.deviceId?.let { WiFiDeviceDataSource.device(it) }
            if (device?.type == WiFiDeviceType.EnergySocket) {
                val socketIsLocked =
                    (device.state as? EnergySocketState)?.switchLock == true
                if (!socketIsLocked) {
                    securePost(toggleView, boundModel?.identifier, period) {
                        // A missing powerOn shows the toggle as on.
                        val isPowerOn = (device.state as? EnergySocketState)?.powerOn != false

                        toggleView?.setChecked(isPowerOn, false)
                        // The listener keeps the holder and this device; prepareToBeRecycled
                        // clears it.
                        toggleView?.onToggleListener = GraphViewHolderToggleListener(this@GraphViewHolder, device)
                    }

                    // only visible while subscribed over the websocket and the device is online
                    val isSubscribed =
                        WebSocketService.Shared.instance?.isSubscribed(boundModel?.deviceId ?: "") == true

                    isToggleVisible = isSubscribed && isDeviceOnline()
                }
            }
        }
        // Called on every path, so any case that fails the checks above hides the toggle.
        updateToggleViewVisibility(isToggleVisible)
    }

    /**
     * Sets up the WebView for the chart page: JavaScript, DOM storage and file and content access
     * on, network images allowed, default caching.
     */
    init {
        webView.settings.safeBrowsingEnabled = false
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.settings.javaScriptEnabled = true
        webView.settings.allowUniversalAccessFromFileURLs = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowContentAccess = true
        webView.settings.allowFileAccess = true
        webView.settings.blockNetworkImage = false
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

        // Beta builds turn on remote debugging of web contents, which is process-wide.
        if (App.instance?.isBetaBuild == true) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // Page console output goes to this holder's debug log; returning true marks the message as
        // handled.
        webView.webChromeClient = object: WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                log("Console: ${consoleMessage.message()}")
                return true
            }
        }
        webView.isScrollContainer = false
        webView.isVerticalScrollBarEnabled = false
        // A hardware layer and a transparent background let the row's own background show through
        // the chart.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.setBackgroundColor(Color.TRANSPARENT)

        // The page reaches AndroidJSInterface through the global name Android.
        webView.addJavascriptInterface(AndroidJSInterface(), "Android")

        webView.webViewClient = object : WebViewClient() {
            // postValue delivers on the main thread later, and the observer below reacts to it.
            override fun onPageFinished(view: WebView, url: String) {
                isWebViewAvailable.postValue(true)
            }
        }

        isWebViewAvailable.removeObservers(lifecycleOwner)
        isWebViewAvailable.observe(lifecycleOwner) { available ->
            if (available && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                updateWebViewVisibility(true)
                updateDataViewVisibility(true)
                renderGraphFromBoundModel()
            }
        }

        // Assigned last in init; nothing above launches a coroutine while init is still running.
        scope = MainScope()
    }

    /**
     * Loading the URL that is already current is skipped, so no reload happens. Otherwise the page
     * is marked unavailable first, so runScript does nothing until onPageFinished.
     */
    private fun loadUrl(url: String) {
        if (webView.url != url) {
            isWebViewAvailable.postValue(false)
            webView.loadUrl(url)
        }
    }

    // Do not update UI, just update our records
    fun bindUpdatedModel(newModel: GraphRowModel) {
        // The views keep showing the old content until refreshContent or another update runs with
        // this model.
        boundModel = newModel.copy()
    }

    /**
     * Shows the spinner with the graph enabled, before any data is known.
     */
    fun showLoading() {
        updateLoadingIndicator(true)
        updateApplicableVisibility(false)
        updateGraphViewAlpha(true)
        updateDataViewVisibility(true)
        updateWebViewVisibility(true)
    }

    /**
     * The shared refresh path for onBind and callers. Size and enabled state are always updated;
     * loading, the header, observers and the render only follow for models that can be rendered,
     * and for the render only in the Rendering state.
     */
    fun refreshContent() {
        val model = boundModel ?: return

        adjustHolderForScale(model.scalingSize)
        toggleEnabledState(model.canBeRendered())
        updateErrorIndicatorView(model.showErrorIndicator)

        if (!model.canBeRendered()) return

        // The spinner is shown before the state check, so a model that can render but is not yet
        // Rendering keeps showing the spinner.
        updateLoadingIndicator(true)

        if (model.state != GraphRowModelState.Rendering) {
            return
        }

        // The period is updated before updateHeader, whose posts capture it as their guard key.
        this.period = model.time?.periodType
        updateHeader()
        // If the owner is already resumed, this may call onResume straight away, which observes
        // the socket and reloads a Now page.
        createLifecycleObserver()

        val device = model.deviceId?.let { WiFiDeviceDataSource.device(it) }
        // The broadcast receiver exists only for energy sockets in the Now period; any other
        // combination removes a receiver left from before.
        if (device is EnergySocket && period == PeriodType.Now) {
            observeEnergySocket(device)
        } else {
            destroyDeviceObserver()
        }
        updateSecondaryIconState(device)

        renderGraphFromBoundModel()
    }

    /**
     * Reads the view's current visibility, which can lag behind updates that are posted but have
     * not run yet.
     */
    val isSecondaryIconVisible
        get() = secondaryIcon?.visibility == View.VISIBLE

    /**
     * Chooses a battery icon for battery-powered devices, with R.drawable.empty meaning no icon.
     */
    private fun updateSecondaryIconState(device: AbstractWiFiDevice<*>?) {
        val iconRes =
            when (device) {
                is ThermohygroMeter -> {
                    when (device.state.chargingState) {
                        ThermohygroChargingState.Charging -> R.drawable.ic_battery_low_charging
                        ThermohygroChargingState.Discharging -> {
                            if (device.state.batteryLevel == WiFiDeviceBatteryLevel.Low) {
                                R.drawable.ic_battery_low
                            } else {
                                R.drawable.empty
                            }
                        }
                        ThermohygroChargingState.ChargingFull -> R.drawable.ic_battery_high_charging
                        else -> R.drawable.empty
                    }.let {
                        if (device.state.cooldown == true) {
                            R.drawable.ic_battery_cooldown
                        } else {
                            it
                        }
                    }
                }
                is WaterMeter -> {
                    // Only show the battery icon when the battery is low
                    if (device.state.powerState == WiFiDevicePowerState.Battery &&
                        device.state.batteryLevel == WiFiDeviceBatteryLevel.Low
                    ) {
                        R.drawable.ic_battery_low
                    } else {
                        R.drawable.empty
                    }
                }
                else -> R.drawable.empty
            }

        secondaryIcon?.setImageResource(iconRes)
        // The empty drawable doubles as the "hidden" marker: any other icon makes the secondary
        // icon visible.
        updateSecondaryIconViewVisibility(iconRes != R.drawable.empty)
    }

    /**
     * The row height comes from the scale. Outside fullscreen, Mini collapses the graph area and
     * other sizes show it; fullscreen leaves its visibility untouched.
     */
    private fun adjustHolderForScale(scale: GraphScalingSize) {
        rootView?.layoutParams?.height = scale.height()

        if (!fullscreen) {
            if (scale == GraphScalingSize.Mini) {
                graphWrapperLayout?.visibility = View.GONE
            } else {
                graphWrapperLayout?.visibility = View.VISIBLE
            }
        }
    }

    private fun updateLoadingIndicator(show: Boolean) {
        // Mini rows outside fullscreen use the small spinner only. Every other case uses the large
        // one and hides the small one. These posts have no identifier guard.
        if (boundModel?.scalingSize == GraphScalingSize.Mini && !fullscreen) {
            progressBarMini?.post {
                progressBarMini?.visibility = if (show) View.VISIBLE else View.INVISIBLE
            }
        } else {
            progressBar.post {
                progressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
            }
            progressBarMini?.post {
                progressBarMini?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The "not applicable" text explains why a row cannot render. A water graph that includes a
     * WaterMeter device gets the battery message; every other row gets the Now-view message.
     */
    private fun updateApplicableVisibility(show: Boolean) {
        applicableView?.post {
            applicableView?.visibility = if (show) View.VISIBLE else View.INVISIBLE

            if (show) {
                val devices = boundModel?.takeIf { model ->
                    model.graphType == GraphType.WATER
                }?.devices

                // device.first is the identifier used to look up the device in the data source.
                val isThereATankDevice = devices?.any { device ->
                    WiFiDeviceDataSource.device(device.first) is WaterMeter
                } == true

                applicableView?.setText(
                    if (isThereATankDevice) {
                        R.string.not_applicable_when_battery
                    } else {
                        R.string.not_applicable_in_now_view
                    }
                )
                // Showing the message also dims the title and graph icon.
                updateGraphViewAlpha(false)
            } else {
                applicableView?.setText("")
            }
        }
    }

    /**
     * Guarded like other toggle updates, so a visibility change for a previous row is dropped.
     */
    private fun updateToggleViewVisibility(show: Boolean) {
        securePost(toggleView, boundModel?.identifier, period) {
            toggleView?.visibility = show.toVisibleOrGone
        }
    }

    private fun updateSecondaryIconViewVisibility(show: Boolean) {
        secondaryIcon?.post {
            secondaryIcon?.visibility = show.toVisibleOrGone
        }
    }

    /**
     * Value and cost become invisible rather than gone, so the header keeps its layout.
     */
    private fun updateDataViewVisibility(show: Boolean) {
        itemView.post {
            valueView?.visibility = show.toVisibleOrInvisible
            costView?.visibility = show.toVisibleOrInvisible
        }
    }

    /**
     * The graph icon is only changed while an error icon exists and is not visible, so the error
     * dimming set by updateErrorIndicatorView is kept.
     */
    private fun updateGraphViewAlpha(enabled: Boolean) {
        titleView?.post {
            titleView?.alpha = if (enabled) 1F else 0.39F
        }
        if (errorIcon != null && errorIcon.visibility != View.VISIBLE) {
            graphIcon?.post {
                graphIcon?.alpha = if (enabled) 1F else 0.39F
            }
        }
    }

    private fun updateWebViewVisibility(show: Boolean) {
        webView.post {
            webView.visibility = show.toVisibleOrInvisible
        }
    }

    /**
     * Each found device overwrites the result, so the value reflects the last device in the list
     * that the data source knows. Example: A online and then B offline gives false. A null list
     * gives false, and so does a list with no known device.
     */
    private fun isDeviceOnline(): Boolean {
        if (boundModel?.devices != null) {
            var isLocallyConnected = false
            for (device in boundModel?.devices!!) {
                WiFiDeviceDataSource.device(device.first)?.let {
                    isLocallyConnected = it.isOnline
                }
            }
            return isLocallyConnected
        }
        return false
    }

    /**
     * Builds the JavaScript render(...) call for the page and runs it. It needs a token first, so
     * it runs in a coroutine.
     */
    private fun renderGraphInWebView(devices: List<Pair<String, MeasurementType?>>, time: String, type: String, fullscreen: Boolean, startMonth: Int? = null) {
        scope.launch {
            // If no access to a token there is no point in showing graphs
            val token = try {
                AppContext.tokenProvider.getToken()
            } catch (e: TokenRequestError.HttpError) {
                FirebaseCrashlytics.getInstance().log("Failed to get authentication token to render graph")
                FirebaseCrashlytics.getInstance().recordException(e)
                return@launch
            }

            val timeZone = boundModel?.homeTimeZone
            // Each flag value is quoted and joined. Example: flags with values x and y become "x",
            // "y"; no flags leave an empty array.
            val renderFlags = boundModel?.renderFlags?.joinToString(", ") { "\"${it.value}\"" } ?: ""
            // Example: startMonth 4 gives "startMonth: 4"; null gives an empty string, so the call
            // ends with a trailing comma.
            val startMonthArgument = if (startMonth != null) "startMonth: $startMonth" else ""
            var deviceIdentifiers = ""
            // Each device becomes an object literal followed by ", ". The measurement type is
            // lowercased with Locale.ROOT so the device's locale cannot change the letters; for
            // example a rawValue of "XY" becomes "xy".
            devices.forEach { device ->
                deviceIdentifiers += "{identifier: \"${device.first}\", measurementType: \"${device.second?.rawValue?.lowercase(
                    Locale.ROOT)}\"}, "
            }

            // The full call takes the form render({devices, type, token, flags, date, timezone,
            // lang, fullscreen, startMonth}), with the device list, flags and argument pieces
            // built above.
            currentRenderString = "render({devices: [$deviceIdentifiers], type: \"$type\", token: \"$token\", " +
                "flags: [$renderFlags], date: \"$time\", timezone: \"$timeZone\", " +
                "lang: \"${AppLocale.appLanguageCode}\", fullscreen: $fullscreen, $startMonthArgument})"

            App.instance?.isBetaBuild?.let { isBeta ->
                if (isBeta) {
                    // The beta log replaces the token text before writing, so the token never
                    // reaches the log.
                    log("renderGraphInWebView: " + currentRenderString.replace("token: \"$token\"", "token: \"<redacted>\""))
                }
            }

            //reset the render chain
            isRenderCompleted = false

            // The identifier is captured now, so a render whose holder is rebound before the
            // delayed post runs is dropped.
            runScript(identifier())
        }
    }

    /**
     * Does nothing while the page is not loaded; the page-loaded observer calls
     * renderGraphFromBoundModel again once it is.
     */
    private fun runScript(graphIdentifier: String?) {
        if (isWebViewAvailable.value == true) {
            // The script runs after a 100 ms delay, on the main thread through the webView post,
            // and only if the identifier and period still match.
            runDelayed(100L) {
                securePost(webView, graphIdentifier, period) {
                    webView.evaluateJavascript(currentRenderString) { }
                }
            }
        }
    }

    /**
     * The four header views share one click action: open this row in fullscreen by its identifier.
     * A tap while unbound does nothing.
     */
    fun setGraphClickListener(listener: GraphActionListener?) {
        graphClickListener = listener
        listOf(headerLeft, titleView, costView, graphWrapperLayout).forEach { view ->
            view?.setOnClickListener {
                boundModel?.let { model ->
                    model.identifier?.let { identifier ->
                        graphClickListener?.fullScreenButtonTapped(identifier)
                    }
                }
            }
        }
    }

    /**
     * Only Now pages are reloaded; other periods keep their rendered chart.
     */
    fun restartGraphView() {
        if (period == PeriodType.Now) {
            webView.reload()
        }
    }

    /**
     * Same effect as restartGraphView: a reload of a Now page.
     */
    fun clearGraphView() {
        if (period == PeriodType.Now) {
            webView.reload()
        }
    }

    fun setClickHandler(clickHandler: View.OnClickListener?) {
        secondaryIcon?.setOnClickListener(clickHandler)
    }

    fun setResizeGraphHandler(resizeGraphHandler: View.OnClickListener?) {
        graphIcon?.setOnClickListener(resizeGraphHandler)
    }

    /**
     * Captures identifier and period when called and compares them with the holder's state when
     * the post runs. Example: a post for row A in Day period, with the holder rebound to B before
     * it runs, is dropped. With a null view nothing is posted.
     */
    private fun securePost(
        item: View?,
        identifier: String?,
        periodType: PeriodType?,
        block: () -> Unit
    ) {
        item?.post {
            if (boundModel?.identifier == identifier && period == periodType) {
                block()
            }
        }
    }

    /**
     * Example: an identifier ending in 1234567890 gives the tag Graph/1234567890.
     */
    private fun getLogTag() = boundModel
        ?.let { "Graph/${it.identifier.takeLast(10)}" }
        ?: "Graph/<unbound>"

    /**
     * The title prefix makes log lines from different rows easy to tell apart.
     */
    private fun getLogPrefix() = boundModel?.let { "[${it.title}]" } ?: "[<unbound>]"

    /**
     * Both tag and prefix are read when the message is logged, so a rebind between calls changes
     * them.
     */
    private fun log(message: String) {
        val tag = getLogTag()
        val prefix = getLogPrefix()
        Log.d(tag, "$prefix $message")
    }
}

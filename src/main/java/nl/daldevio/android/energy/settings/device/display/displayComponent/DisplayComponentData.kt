/*
 * Holds the settings of one display component: its data source, display mode and three target
 * values (live, today and cost), plus the units and currency taken from the chosen mode's default
 * targets. setMode is the central step. It finds the mode's data on the source, derives the units
 * and currency, and fills any null target from the cache or else from the mode default.
 * updateSource clears the targets and switches to the source's first mode. setTargetValue writes
 * through to the cache, and the string getters turn targets and units into labels and option
 * lists.
 */
package nl.daldevio.android.energy.settings.device.display.displayComponent

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.fragment.DisplayComponentSource
import nl.daldevio.android.energy.fragment.DisplayComponentSource.AvailableDisplayMode.DefaultTargetLive.Companion.displayTarget
import nl.daldevio.android.energy.fragment.DisplayComponentSource.AvailableDisplayMode.DefaultTargetToday.Companion.displayTarget
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.DisplayComponentView
import nl.daldevio.android.energy.type.DisplayValueUnit
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.util.location.addCurrencySign
import nl.daldevio.android.shared.context.AppContext

class DisplayComponentData(source: DisplayComponentSource?, displayMode: DisplayComponentView?, val identifier: String, var liveTarget: Double?, var todayTarget: Double?, var costsTarget: Double?, private val cache: DisplayComponentTargetCache?) {
    var source: DisplayComponentSource? = source
        private set
    /**
     * Falls back to OTHER when no source is given.
     */
    var graphType: GraphType = source?.graphType ?: GraphType.OTHER
        private set
    var displayMode: DisplayComponentView? = displayMode
        private set

    private var liveUnit: DisplayValueUnit? = null
    private var todayUnit: DisplayValueUnit? = null
    private var currency: CurrencyCode? = null

    init {
        // setMode throws when the source is null or lacks this mode, so construction then fails
        // too.
        if (displayMode != null) {
            setMode(displayMode)
        }
    }

    val sourceIdentifier: String?
        get() = source?.identifier

    val possibleModes: List<DisplayComponentView>
        get() = source?.availableDisplayModes?.mapNotNull { it.mode } ?: emptyList()

    fun updateSource(source: DisplayComponentSource?) {
        this.source = source
        // A null source is stored, but the early return leaves graphType, targets and mode
        // untouched.
        val newGraphType = source?.graphType ?: return
        this.graphType = newGraphType
        // Targets are cleared first so that setMode reloads them for the new source instead of
        // keeping the old source's values.
        liveTarget = null
        todayTarget = null
        costsTarget = null
        coerceModeToType()
    }

    private fun coerceModeToType() {
        // Picks the first offered mode; a source offering none throws.
        possibleModes.firstOrNull()?.let {
            setMode(it)
        } ?: throw IllegalArgumentException("Cloud provided source with no modes!")
    }

    fun setMode(newMode: DisplayComponentView) {
        // displayMode is assigned before the lookup, so it stays changed even when the lookup
        // below throws.
        displayMode = newMode
        val newModeData = source?.availableDisplayModes?.find { it.mode == newMode } ?: throw IllegalArgumentException("Mode not found!")

        val newLiveTarget = newModeData.defaultTargetLive?.displayTarget()
        val newTodayTarget = newModeData.defaultTargetToday?.displayTarget()
        val newCostsTarget = newModeData.defaultTargetToday?.displayTarget()
        liveUnit = newLiveTarget?.unit
        todayUnit = newTodayTarget?.unit
        // Currency comes from the live default, or from the today default when live has none.
        currency = newLiveTarget?.currencyCode ?: newTodayTarget?.currencyCode

        // Only a null target is filled, so a value already set survives a mode switch; a cached
        // value wins over the mode default.
        if (liveTarget == null)
            liveTarget = cache?.loadValue(sourceIdentifier, Mode.LIVE) ?: newLiveTarget?.value?.toDouble()

        // The today and cost targets depend on the mode: only COSTS_TODAY fills the cost target,
        // and every other mode fills the today target.
        if (todayTarget == null && displayMode != DisplayComponentView.COSTS_TODAY)
            todayTarget = cache?.loadValue(sourceIdentifier, Mode.TODAY) ?: newTodayTarget?.value?.toDouble()

        if (costsTarget == null && displayMode == DisplayComponentView.COSTS_TODAY)
            costsTarget = cache?.loadValue(sourceIdentifier, Mode.COST) ?: newCostsTarget?.value?.toDouble()
    }

    fun setTargetValue(mode: Mode, target: Double) {
        // The cache is keyed by source identifier and mode and is written before the field.
        cache?.saveValue(sourceIdentifier, target, mode)
        when (mode) {
            Mode.LIVE -> liveTarget = target
            Mode.TODAY -> todayTarget = target
            Mode.COST -> costsTarget = target
        }
    }

    internal fun getTargetValue(mode: Mode): String {
        val value = when (mode) {
            // A null target shows as 0, and 1500.0 becomes "1500" followed by a space and the unit
            // string.
            Mode.LIVE -> liveTarget?.removeDotZero() ?: 0
            Mode.TODAY -> todayTarget?.removeDotZero() ?: 0
            // Cost returns early without a unit suffix; a null cost is shown as 10.0, formatted
            // "10.00" with the currency sign.
            Mode.COST -> return addCurrencySign((costsTarget ?: 10.0).formatAsCurrencyAmount(), currency)
        }
        return value.toString() + " " + getUnitString(mode)
    }

    internal fun getPossibleTargetsStrings(mode: Mode): List<String> {
        if (mode == Mode.COST) {
            return getTargetValues(Mode.COST).map { addCurrencySign(it, currency) }
        }

        val unit = getUnitString(mode)
        return getTargetValues(mode).map {
            "$it $unit"
        }
    }

    /**
     * Cost uses the currency enum name, or an empty string without a currency; other modes map the
     * live or today unit to a string resource.
     */
    private fun getUnitString(mode: Mode): String =
        if (mode == Mode.COST) currency?.name ?: ""
        else AppContext.appContext.getString(
            when (val unit = if (mode == Mode.LIVE) liveUnit else todayUnit) {
                // Units without a display label map to the empty string resource.
                null, DisplayValueUnit.COSTS, DisplayValueUnit.UNKNOWN__ -> R.string.empty
                DisplayValueUnit.WATT -> R.string.unit_watt
                DisplayValueUnit.KILOWATT_HOUR -> R.string.unit_kwh
                DisplayValueUnit.LITER -> R.string.unit_liter
                DisplayValueUnit.LITER_PER_MINUTE -> R.string.unit_liter_min
                DisplayValueUnit.CUBIC_METER, DisplayValueUnit.CUBIC_METER_PER_FIVE_MINUTES -> R.string.unit_cubic_meter
                DisplayValueUnit.DEGREE_CELSIUS -> R.string.unit_degree_celsius
                DisplayValueUnit.RELATIVE_HUMIDITY_PERCENTAGE -> R.string.unit_relative_humidity
                DisplayValueUnit.CHARGE_PERCENTAGE -> R.string.unit_battery_percent
                DisplayValueUnit.VOLT -> R.string.unit_volt
            }
        )

    /**
     * Option lists for the target picker, chosen by mode unit; a today unit of COSTS also gets the
     * cost values.
     */
    internal fun getTargetValues(mode: Mode): List<String>
        = if (mode == Mode.COST)
            DisplayValuesForUnit.getCostValues(currency)
        else when (if (mode == Mode.LIVE) liveUnit else todayUnit) {
            null, DisplayValueUnit.UNKNOWN__ -> emptyList()
            DisplayValueUnit.WATT -> DisplayValuesForUnit.wattValues
            DisplayValueUnit.KILOWATT_HOUR -> DisplayValuesForUnit.kWattValues
            DisplayValueUnit.LITER -> DisplayValuesForUnit.literValues
            DisplayValueUnit.LITER_PER_MINUTE -> DisplayValuesForUnit.literPerMinuteValues
            DisplayValueUnit.CUBIC_METER, DisplayValueUnit.CUBIC_METER_PER_FIVE_MINUTES -> DisplayValuesForUnit.cubicMeterValues
            DisplayValueUnit.DEGREE_CELSIUS -> DisplayValuesForUnit.degreeCelsiusValues
            DisplayValueUnit.RELATIVE_HUMIDITY_PERCENTAGE -> DisplayValuesForUnit.humidityValues
            DisplayValueUnit.CHARGE_PERCENTAGE -> listOf("100")
            DisplayValueUnit.VOLT -> listOf("Not supported")
            DisplayValueUnit.COSTS -> DisplayValuesForUnit.getCostValues(currency)
        }

    /**
     * Live targets apply only to the USAGE_LIVE and USAGE_LIVE_OR_TODAY modes.
     */
    fun canHaveLiveTarget(): Boolean {
        return displayMode == DisplayComponentView.USAGE_LIVE || displayMode == DisplayComponentView.USAGE_LIVE_OR_TODAY
    }

    fun canHaveTodayTarget(): Boolean {
        return displayMode == DisplayComponentView.USAGE_LIVE_OR_TODAY || displayMode == DisplayComponentView.USAGE_TODAY
    }

    fun canHaveCostTarget(): Boolean {
        return displayMode == DisplayComponentView.COSTS_TODAY
    }

    /**
     * Also true when there is no source, since null is not BATTERY.
     */
    fun allowEditingTarget(): Boolean = source?.graphType != GraphType.BATTERY
}

/*
 * Holds the editable state of one tariff screen, loads it over GraphQL and writes it back. `fetch`
 * fills the fields from an existing tariff or from a category template, depending on
 * `isNewTariff`. The UI then edits the import and export rate objects through the toggle and
 * selection methods, each of which sets `isChanged`. `saveTariff` turns the selected rates into
 * `TariffRateInput` values and sends an add or update mutation. Either `tariffIdentifier`
 * (existing tariff) or `category` (new tariff) must be set before `fetch`, and every request reads
 * the current home id from stored preferences.
 */
package nl.daldevio.android.energy.settings.tariffs

import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.api.Optional
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import nl.daldevio.android.energy.AddTariffMutation
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.DeleteTariffMutation
import nl.daldevio.android.energy.FetchTariffQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.TariffTemplateQuery
import nl.daldevio.android.energy.UpdateTariffMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.AddTariffInput
import nl.daldevio.android.energy.type.DeleteTariffInput
import nl.daldevio.android.energy.type.DynamicTariffRateInput
import nl.daldevio.android.energy.type.FixedTariffRateInput
import nl.daldevio.android.energy.type.TariffCategory
import nl.daldevio.android.energy.type.TariffRateInput
import nl.daldevio.android.energy.type.UpdateTariffInput
import nl.daldevio.android.purchases.PurchaseManager
import org.joda.time.DateTime
import unnamed.ButtonType

class TariffDetailsViewModel : ViewModel() {

    /**
     * Used by `fetch` for existing tariffs and sent by the update and delete mutations.
     */
    private var tariffIdentifier: String = ""

    /**
     * For a new tariff this must be set before `fetch`, because it selects the template; for an
     * existing tariff `fetch` overwrites it. `UNKNOWN__` maps the toolbar title to the empty
     * string resource.
     */
    private var category: TariffCategory = TariffCategory.UNKNOWN__

    private var name: String = ""

    private var minDate: Date? = null
    private var selectedDate: DateTime = DateTime.now()
    private var availableDate: DateTime? = null

    private var isNewTariff: Boolean = false
    /**
     * Starts true, and `fetch` only ever changes it to false, when the export rates are null or
     * hidden; while false, both mutations leave the export rates out.
     */
    private var isExport: Boolean = true

    private var export: ExportData? = null
    private var importData: ImportData? = null

    /**
     * Set to true by `toggleImportRate`, `setDynamicRate` and `setMarketArea`; only `setChanged`
     * sets it back.
     */
    private var isChanged: Boolean = false

    private val userFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    }

    private val serverFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    fun getTariffIdentifier(): String = tariffIdentifier

    fun setTariffIdentifier(tariffIdentifier: String) {
        this.tariffIdentifier = tariffIdentifier
    }

    fun getCategory(): TariffCategory = category

    fun setCategory(category: TariffCategory) {
        this.category = category
    }

    fun getName(): String = name

    fun setName(name: String) {
        this.name = name
    }

    fun getMinDate(): Date? = minDate

    fun setMinDate(minDate: Date?) {
        this.minDate = minDate
    }

    fun getSelectedDate(): DateTime = selectedDate

    fun setSelectedDate(selectedDate: DateTime) {
        this.selectedDate = selectedDate
    }

    fun getAvailableDate(): DateTime? = availableDate

    fun setAvailableDate(availableDate: DateTime?) {
        this.availableDate = availableDate
    }

    fun isNewTariff(): Boolean = isNewTariff

    fun setNewTariff(isNewTariff: Boolean) {
        this.isNewTariff = isNewTariff
    }

    fun isExport(): Boolean = isExport

    fun setExport(isExport: Boolean) {
        this.isExport = isExport
    }

    fun getExport(): ExportData? = export

    /**
     * Overloads `setExport(Boolean)`, and Kotlin picks one by argument type; a bare `null`
     * argument resolves to this nullable version.
     */
    fun setExport(export: ExportData?) {
        this.export = export
    }

    fun getImport(): ImportData? = importData

    fun setImport(importData: ImportData?) {
        this.importData = importData
    }

    fun isChanged(): Boolean = isChanged

    fun setChanged(isChanged: Boolean) {
        this.isChanged = isChanged
    }

    fun getToolbarTitle(): Int = when (category) {
        TariffCategory.ELECTRICITY -> R.string.tariff_toolbar_electricity_title
        TariffCategory.GAS -> R.string.tariff_toolbar_gas_title
        TariffCategory.WATER -> R.string.tariff_toolbar_water_title
        TariffCategory.UNKNOWN__ -> R.string.empty
    }

    /**
     * `ImportData` and `ExportData` are both passed here as `TariffType`, so this one helper
     * serves either side.
     */
    fun getFixRate(data: TariffType?): FixRate? = data?.fixedRate

    fun getDynamicRate(data: TariffType?): DynamicRate? = data?.dynamicRate

    /**
     * Expects the dd-MM-yyyy user format. On a parse failure it prints the stack trace and returns
     * null, so callers must handle null.
     */
    fun stringToDate(dateString: String): Date? {
        return try {
            userFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Left is the dynamic button and Right the fixed one, matching `toggleImportRate`. The left
     * text is empty when the tariff has no dynamic rate.
     */
    fun data(tariff: TariffType) = DataInfoObject(
        tariff.displayName,
        tariff.dynamicRate?.displayName ?: "",
        tariff.fixedRate.displayName,
        if (tariff.fixedRate.isSelected) ButtonType.Right else ButtonType.Left
    )

    /**
     * String resource ids in calendar order, so index 0 is January, matching the zero-based
     * `Calendar.MONTH` numbering.
     */
    fun getAllMonths() = arrayOf(
        R.string.january,
        R.string.february,
        R.string.march,
        R.string.april,
        R.string.may,
        R.string.june,
        R.string.july,
        R.string.august,
        R.string.september,
        R.string.october,
        R.string.november,
        R.string.december
    )

    /**
     * Left selects dynamic and Right selects fixed. If there is no dynamic rate, Left leaves
     * neither selected, and `createTariffInput` then sends both rates as absent.
     */
    fun toggleImportRate(type: ButtonType, dataInterface: TariffType) {
        if (type == ButtonType.Left) {
            dataInterface.fixedRate.isSelected = false
            dataInterface.dynamicRate?.isSelected = true
        } else {
            dataInterface.fixedRate.isSelected = true
            dataInterface.dynamicRate?.isSelected = false
        }
        isChanged = true
    }

    /**
     * `index` must be a valid position in `vat.values`, otherwise the list access throws. The
     * display value is the numeric value with "%" appended. Only the first previously selected
     * entry is cleared before the new one is marked. `isChanged` is set even when there is no
     * dynamic rate.
     */
    fun setDynamicRate(rate: TariffType, index: Int) {
        val vat = rate.dynamicRate?.vatPercentage
        if (vat != null) {
            vat.value = vat.values[index].value
            vat.displayValue = vat.values[index].value.toString() + "%"
            vat.values.firstOrNull { it.isSelected }?.isSelected = false
            vat.values[index].isSelected = true
        }
        isChanged = true
    }

    /**
     * Uses the same index rules as `setDynamicRate`; the chosen market area string becomes the
     * display value that `createTariffInput` later sends.
     */
    fun setMarketArea(rate: TariffType, index: Int) {
        val marketArea = rate.dynamicRate?.marketArea
        if (marketArea != null) {
            marketArea.displayValue = marketArea.values[index].marketArea
            marketArea.values.firstOrNull { it.isSelected }?.isSelected = false
            marketArea.values[index].isSelected = true
        }
        isChanged = true
    }

    /**
     * Both branches copy the query's rate objects by a Gson round trip: they serialise to JSON and
     * parse into `ImportData`/`ExportData`. This yields separate, editable objects. The JSON field
     * names must match the local model classes, or those fields stay unset.
     */
    suspend fun fetch() {
        val gson = Gson()
        if (!isNewTariff) {
            val data = queryTariffDetails(
                GraphQLRepository, App.instance?.storedPreferences?.currentHomeId!!,
                tariffIdentifier
            )
            category = data.extendedTariffs.tariff.category
            name = data.extendedTariffs.tariff.name ?: ""
            selectedDate = data.extendedTariffs.tariff.startDate
            availableDate = data.navigationStartDate
            importData = gson.fromJson(
                gson.toJson(data.extendedTariffs.tariff.importRates),
                ImportData::class.java
            )
            val export = data.extendedTariffs.tariff.exportRates
            if (export == null || export.isHidden) {
                isExport = false
            } else {
                this.export = gson.fromJson(gson.toJson(export), ExportData::class.java)
            }

        } else {
            val data = queryTariffTemplate(
                GraphQLRepository, App.instance?.storedPreferences?.currentHomeId!!,
                category
            )
            name = data.tariffTemplate.name ?: ""
            selectedDate = data.tariffTemplate.startDate
            availableDate = data.navigationStartDate
            importData = gson.fromJson(
                gson.toJson(data.tariffTemplate.importRates),
                ImportData::class.java
            )
            val export = data.tariffTemplate.exportRates
            if (export == null || export.isHidden) {
                isExport = false
            } else {
                this.export = gson.fromJson(gson.toJson(export), ExportData::class.java)
            }
        }

        // Takes the purchase date of the first purchase for the current home. Without one, it
        // keeps the current `minDate`: null on the first call, or the already shifted value on a
        // later call. So each repeated `fetch` without a purchase moves the limit back one more
        // year.
        minDate = PurchaseManager.getProduct("nl.daldevio.energy.plus").purchases
            .firstOrNull {
                it.homeId == App.instance?.storedPreferences?.currentHomeId!!
            }
            ?.purchasedAt ?: minDate


        // The earliest selectable date is one year before the purchase date (or today)
        val cal = Calendar.getInstance()
        // When `minDate` is null the calendar keeps the current time, so the limit becomes one
        // year before now.
        minDate?.run { cal.time = this }
        cal.add(Calendar.YEAR, -1)
        minDate = cal.time
    }

    /**
     * The `!!` throws if the response has no home, and that exception propagates out of `fetch`.
     */
    private suspend fun queryTariffDetails(
        repository: GraphQLRepository,
        homeId: Int,
        tariffIdentifier: String
    ): FetchTariffQuery.Data.Home =
        repository.performQuery(FetchTariffQuery(homeId, tariffIdentifier)).home!!

    private suspend fun queryTariffTemplate(
        repository: GraphQLRepository,
        homeId: Int,
        category: TariffCategory
    ): TariffTemplateQuery.Data.Home =
        repository.performQuery(TariffTemplateQuery(homeId, category)).home!!

    /**
     * Returns the server's message and success flag for the UI to show. Which mutation runs
     * depends only on `isNewTariff`.
     */
    suspend fun saveTariff(): Pair<String, Boolean> {
        return if (isNewTariff) {
            mutationAddTariff(GraphQLRepository)
        } else {
            mutationUpdateTariff(GraphQLRepository)
        }
    }

    suspend fun deleteTariff(): Pair<String, Boolean> {
        return mutationDeleteTariff(GraphQLRepository)
    }

    /**
     * Only selected rates are included, and each one goes in as `Optional.Present`. Decimal commas
     * become dots, so "0,245" is sent as "0.245".
     */
    private fun createTariffInput(type: TariffType?): TariffRateInput {
        val fixRate = getFixRate(type)
        val dynamicRate = getDynamicRate(type)
        var addFixRate: Optional<FixedTariffRateInput> = Optional.Absent
        var addDynamicRate: Optional<DynamicTariffRateInput> = Optional.Absent

        if (fixRate != null && fixRate.isSelected) {
            // A missing regular rate is sent as "0.000". A missing off-peak rate, or one without a
            // display value, is left absent rather than sent as null.
            val regularRate =
                fixRate.regularRate.displayValue?.replace(",", ".") ?: "0.000"
            var offPeakRate: String? = null
            if (fixRate.offPeakRate != null) {
                offPeakRate =
                    fixRate.offPeakRate?.displayValue?.replace(",", ".")
            }
            val fixedTariffRateInput = FixedTariffRateInput(Optional.presentIfNotNull(offPeakRate), regularRate)
            addFixRate = Optional.presentIfNotNull(fixedTariffRateInput)
        }
        if (dynamicRate != null && dynamicRate.isSelected) {
            // Missing additional costs default to "0.00". The VAT value and market area are taken
            // from the last selections made in `setDynamicRate` and `setMarketArea`.
            val additionalCosts = dynamicRate.additionalCosts.displayValue?.replace(",", ".")
                ?: "0.00"
            val vatPercentage = dynamicRate.vatPercentage.value
            val marketArea = dynamicRate.marketArea.displayValue
            val dynamicTariffRateInput = DynamicTariffRateInput(additionalCosts, marketArea, vatPercentage)
            addDynamicRate = Optional.presentIfNotNull(dynamicTariffRateInput)
        }

        return TariffRateInput(addDynamicRate, addFixRate)
    }


    /**
     * Import rates are always sent; export rates only while `isExport` is true. The start date
     * goes out as the `DateTime` itself, not as a formatted string.
     */
    private suspend fun mutationAddTariff(repository: GraphQLRepository): Pair<String, Boolean> {
        val addTariffInput = AddTariffInput(
            category,
            Optional.presentIfNotNull(if (isExport) createTariffInput(export) else null),
            createTariffInput(importData),
            name,
            selectedDate
        )
        val data = repository.performMutation(
            AddTariffMutation(
                App.instance?.storedPreferences?.currentHomeId!!,
                addTariffInput
            )
        )
        return Pair(data.home.addTariff.message, data.home.addTariff.isSuccessful)
    }

    /**
     * Needs only `tariffIdentifier`, so it also works on a tariff that has not been fetched.
     */
    private suspend fun mutationDeleteTariff(repository: GraphQLRepository): Pair<String, Boolean> {
        val input = DeleteTariffInput(
            tariffIdentifier
        )
        val data = repository.performMutation(
            DeleteTariffMutation(App.instance?.storedPreferences?.currentHomeId!!, input)
        )
        return Pair(data.home.deleteTariff.message, data.home.deleteTariff.isSuccessful)
    }

    /**
     * Name and start date are wrapped in `Present` and always sent. The export rates become
     * `Absent` when `isExport` is false, so the server receives no export rate input.
     */
    private suspend fun mutationUpdateTariff(repository: GraphQLRepository): Pair<String, Boolean> {
        val input = UpdateTariffInput(
            Optional.presentIfNotNull(
                if (isExport) {
                    createTariffInput(export)
                } else {
                    null
                }
            ),
            Optional.presentIfNotNull(createTariffInput(importData)),
            Optional.Present(name),
            Optional.Present(selectedDate),
            tariffIdentifier
        )
        val data = repository.performMutation(
            UpdateTariffMutation(
                App.instance?.storedPreferences?.currentHomeId!!,
                input
            )
        )
        return Pair(data.home.updateTariff.message, data.home.updateTariff.isSuccessful)
    }

    /**
     * Filled by `data()` to label the two-button selector and mark the selected side; left
     * defaults to selected.
     */
    data class DataInfoObject(
        var title: String?,
        var buttonLeftText: String,
        var buttonRightText: String,
        var selectedButton: ButtonType = ButtonType.Left
    )
}

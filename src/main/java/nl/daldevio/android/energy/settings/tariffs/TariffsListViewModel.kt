/*
 * Loads and edits tariff settings for the home stored in the app preferences, through the GraphQL
 * repository. fetch refills the shared tariffs list and sets startMonth. saveStartMonth changes
 * startMonth only when the server reports success. Both need a current home id and throw a
 * NullPointerException without one.
 */
package nl.daldevio.android.energy.settings.tariffs

import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.TariffsListQuery
import nl.daldevio.android.energy.UpdateStartMonthMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.TariffCategory
import nl.daldevio.android.energy.type.UpdateStartMonthInput

class TariffsListViewModel : ViewModel() {
    val tariffs: MutableList<Tariff> = mutableListOf()
    /**
     * This is the zero-based month the screen uses. Both fetch and a successful save overwrite it.
     */
    var startMonth: Int = 1
    var isAllShowPower: Boolean = false
    var isAllShowGas: Boolean = false
    var isAllShowWater: Boolean = false

    data class Tariff(
        var category: TariffCategory,
        var tariffIdentifier: String,
        var name: String? = null,
        var startDate: Any
    )

    suspend fun fetch() {
        val currentHomeId = App.instance?.storedPreferences?.currentHomeId

        val tariffsList = GraphQLRepository.queryListTariffs(currentHomeId!!)
        /**
         * The list is cleared only after the query returns, so a failing query keeps the old
         * entries. Repeated fetches never duplicate entries.
         */
        tariffs.clear()
        // The API month is 1-based, the local value is 0-based
        startMonth = tariffsList.startMonth - 1

        /**
         * Null entries in the response are skipped.
         */
        tariffsList.extendedTariffs.all.filterNotNull().forEach { tariff ->
            val identifier = tariff.tariffIdentifier
            val name = tariff.name
            val category = tariff.category
            // The start date arrives as yyyy-MM-dd text and is stored as dd-MM-yyyy text.
            val startDate = convertDateFormat(tariff.startDate.toString())

            val tariff_ = Tariff(category, identifier, name, startDate)
            tariffs.add(tariff_)

        }

    }

    suspend fun saveStartMonth(newStartMonth: Int) : UpdateStartMonthMutation.Data.Home.UpdateStartMonth {
        // Save To api
        val currentHomeId = App.instance?.storedPreferences?.currentHomeId
        val isSucces = GraphQLRepository.mutationUpdateStartMonth(currentHomeId!!, newStartMonth)

        // Update local variable if api call succes
        if (isSucces.isSuccessful) {
            // Assigning only on success keeps the local month equal to the value the server
            // stored.
            startMonth = newStartMonth
        }

        return isSucces
    }

    private fun convertDateFormat(inputDate: String): String {
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        // parse throws a ParseException when the text does not begin with the yyyy-MM-dd pattern.
        val date = inputDateFormat.parse(inputDate)
        return outputDateFormat.format(date)
    }

    private suspend fun GraphQLRepository.queryListTariffs(homeId: Int): TariffsListQuery.Data.Home {
        // This throws when the response holds no home.
        return performQuery(TariffsListQuery(homeId)).home!!
    }

    /**
     * For example, local month 0 is sent to the server as 1.
     */
    private suspend fun GraphQLRepository.mutationUpdateStartMonth(
        homeId: Int,
        startMonth: Int
    ): UpdateStartMonthMutation.Data.Home.UpdateStartMonth {
        // The API expects a 1-based month
        return performMutation(
            UpdateStartMonthMutation(homeId, UpdateStartMonthInput(startMonth + 1))
        ).home.updateStartMonth
    }
}

/*
 * Drives the tariffs list and details screens and checks what is stored in the cloud for the
 * signed-in home. The list starts the details screen. openDetails takes that started intent and
 * builds the details activity itself, and back() pauses and resumes the list, after which the
 * waits expect the list to show the change. The tests add a fixed and a dynamic tariff, edit one
 * and delete the other, check the earliest start date a new tariff may pick, and change the start
 * month through a popup picker. stored() keeps only tariffs of this home, so tariffs that other
 * tests added to the shared cloud do not count.
 */
package nl.daldevio.android.energy.settings.tariffs

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import nl.daldevio.android.energy.R
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import stubs.cloud.TariffsGraph

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the list lays out every row of a tariff's details.
@Config(qualifiers = "h1200dp")
class TariffsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so every test gets its own account and
     * home.
     */
    private val home = SignedInHome("tariffs")
    private fun stored() = home.cloud.locked { TariffsGraph.data(home.cloud).tariffs.filter { it.homeId == home.home.id } }

    private fun openList(): ActivityController<TariffsListActivity> =
        Robolectric.buildActivity(TariffsListActivity::class.java, Intent(app, TariffsListActivity::class.java)).setup()

    /** Taps the list row showing [text] and opens the details screen the list starts. */
    private fun ActivityController<TariffsListActivity>.openDetails(text: String, index: Int = 0): TariffDetailsActivity {
        val list = get()
        waitFor("row $text") { list.hasText(text) }
        // index picks among rows that show the same text. With the add text, index 0 opens the
        // electricity tariff and index 1 the gas tariff in the first test.
        list.row(text, index).performClick()
        var started: Intent? = null
        // The intent the list started is taken off the queue and kept, so the details activity is
        // built with its extras.
        waitFor("details screen") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return Robolectric.buildActivity(TariffDetailsActivity::class.java, started).setup().get()
    }

    private fun TariffDetailsActivity.type(rowText: String, value: String, index: Int = 0) {
        // Rows may appear only after the details have loaded, so each one is waited for before
        // typing.
        waitFor("row $rowText") { hasText(rowText) }
        // The rows report only what is typed into the focused field.
        row(rowText, index).findViewById<EditText>(R.id.value).apply { requestFocus(); setText(value) }
    }

    private fun TariffDetailsActivity.save() {
        // Saves through the options-menu handler. The screen finishing is taken as the sign that
        // the save completed.
        onOptionsItemSelected(RoboMenuItem(R.id.toolbarActionSave))
        waitFor("saved") { isFinishing }
    }

    /**
     * Pausing and resuming stands in for returning from the details screen. apply returns the same
     * controller, so calls can be chained.
     */
    private fun ActivityController<TariffsListActivity>.back() = apply { pause(); resume() }

    @Test
    fun addEditAndDeleteTariffs() {
        val list = openList()

        // A fixed electricity tariff.
        list.openDetails(app.getString(R.string.add_tariff), 0).apply {
            // The supplier row is found by its label from the app's resources, and the rate rows
            // by literal label text.
            type(getString(R.string.supplier), "Fixed Energy")
            type("Normal rate", "0.25")
            save()
        }
        // A dynamic gas tariff.
        list.back().openDetails(app.getString(R.string.add_tariff), 1).apply {
            type(getString(R.string.supplier), "Hourly Gas")
            // Tapping button_left in the Purchase row sets the rate kind that is later expected to
            // be stored as dynamic.
            row("Purchase").findViewById<Button>(R.id.button_left).performClick()
            type("Additional costs", "0.05")
            save()
        }
        // Calls back() on every poll, so the list is resumed again and again until both names
        // show.
        waitFor("both tariffs listed") { list.back().get().hasText("Fixed Energy") && list.get().hasText("Hourly Gas") }
        // Filtering by name and comparing whole lists asserts exactly one tariff per name. Fixed
        // Energy must be fixed with a regular rate of 0.25, and Hourly Gas dynamic with additional
        // costs of 0.05.
        stored().let { tariffs ->
            assertEquals(listOf("fixed" to "0.25"), tariffs.filter { it.name == "Fixed Energy" }.map { it.importRate.kind to it.importRate.regularRate })
            assertEquals(listOf("dynamic" to "0.05"), tariffs.filter { it.name == "Hourly Gas" }.map { it.importRate.kind to it.importRate.additionalCosts })
        }

        // Edit the first.
        list.openDetails("Fixed Energy").apply {
            // Typing starts only once the stored name shows in an edit field, which means the
            // tariff has loaded into the form.
            waitFor("its name") { texts(window.decorView).any { it is EditText && it.text.toString() == "Fixed Energy" } }
            type(getString(R.string.supplier), "Fixed Energy Plus")
            type("Normal rate", "0.30")
            save()
        }
        waitFor("edited tariff listed") { list.back().get().hasText("Fixed Energy Plus") }
        // The rate is compared as a decimal with trailing zeros stripped, so a stored "0.30" and
        // "0.3" both give "0.3". single requires exactly one ELECTRICITY tariff.
        assertEquals("0.3", stored().single { it.category == "ELECTRICITY" }.importRate.regularRate?.toBigDecimal()?.stripTrailingZeros()?.toPlainString())

        // Delete the second.
        list.openDetails("Hourly Gas").apply {
            waitFor("delete button") { hasText(getString(R.string.delete_tariff_title)) }
            // The delete row is tapped through its Button with id button if it has one, or else as
            // a whole.
            row(getString(R.string.delete_tariff_title)).let { row ->
                (row.findViewById<Button?>(R.id.button) ?: row).performClick()
            }
            waitFor("confirmation") { shownDialog() != null }
            (shownDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
            // The positive action confirms the deletion, and the details screen finishing marks it
            // as done.
            waitFor("deleted") { isFinishing }
        }
        waitFor("deleted tariff gone") { list.back().get().let { it.hasText("Fixed Energy Plus") && !it.hasText("Hourly Gas") } }
        // Only the edited tariff remains stored for this home.
        assertEquals(listOf("Fixed Energy Plus"), stored().map { it.name })
    }

    @Test
    fun aNewTariffStartsNoEarlierThanTheHomesHistoryReaches() {
        val details = openList().openDetails(app.getString(R.string.add_tariff), 0)
        waitFor("the template") { details.hasText("Normal rate") }
        // The start-date row's button opens a DatePickerDialog, which is then the last dialog
        // showing.
        details.row(app.getString(R.string.start_date)).findViewById<Button>(R.id.button).performClick()
        // minDate is in milliseconds. LocalDate turns it into a date in the default time zone for
        // the comparison.
        val picker = (shownDialog() as DatePickerDialog).datePicker
        // Without Energy+ the home's history, and so the first start date, goes back one year.
        assertEquals(LocalDate.now().minusYears(1), LocalDate(picker.minDate))
    }

    @Test
    fun changeTheStartMonth() {
        val list = openList().get()
        val january = app.getString(R.string.january)
        waitFor("start month") { list.hasText(january) }
        list.row(app.getString(R.string.tariffs_start_month_title)).findViewById<Button>(R.id.button).performClick()
        val popup = shadowOf(app).latestPopupWindow
        val picker = popup.contentView.findViewById<NumberPicker>(R.id.dateValuePicker)
        // Calls the listener through the picker's shadow with an old value of 0 and a new value of
        // 3. The checks below expect month 4 to be stored and April to be shown.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 0, 3)
        popup.dismiss()

        waitFor("April shown") { list.hasText(app.getString(R.string.april)) }
        assertEquals(4, home.cloud.locked { TariffsGraph.startMonth(home.cloud, home.home.id) })
        // The list sets RESULT_OK after the change and still stays open.
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertTrue(list.hasText(app.getString(R.string.add_tariff)))
        assertFalse(list.isFinishing)
    }
}

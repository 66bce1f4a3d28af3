/*
 * Shows a date picker for switching the displayed date, with its bounds shifted into the home's
 * time zone and a Today button. onCreateDialog first computes timeZoneDelta, which the min and max
 * helpers rely on. It then reads the default date, title and minimum from the arguments bundle.
 * Choices go to the listener given through setListener; while none is set, selections go nowhere.
 */
package nl.daldevio.android.energy.settings.graphs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.currentHomeNow
import nl.daldevio.android.shared.util.BundleCompat
import org.joda.time.DateTime

class DateSwitcherDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    private lateinit var datePickerDialog: CustomDatePickerDialog
    private var listener: DateSwitcherListener? = null
    /**
     * Milliseconds from the device's raw offset to the home's raw offset; stays 0 until
     * onCreateDialog runs.
     */
    private var timeZoneDelta = 0

    fun setListener(listener: DateSwitcherListener?) {
        this.listener = listener
    }

    // --------------------- Lifecycle methods ---------------------
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
       // rawOffset ignores daylight saving, so only standard offsets count; for example, a device
       // at UTC+0 and a home at UTC+1 give 3,600,000, moving both picker bounds one hour later.
       timeZoneDelta = -DateTime.now().zone.toTimeZone().rawOffset + currentHomeNow().zone.toTimeZone().rawOffset

        val dateTime = requireNotNull(BundleCompat.getSerializable(arguments, DATE_PICKER_DEFAULT, DateTime::class.java))

        val year = dateTime.year
        // Joda months are 1–12, DatePicker months 0–11.
        val month = dateTime.monthOfYear - 1
        val day = dateTime.dayOfMonth

        datePickerDialog = CustomDatePickerDialog(requireActivity(), R.style.DatePickerDialogThemeCalendar, this, year, month, day)

        datePickerDialog.setTitlePermanent(arguments?.getString(DATE_PICKER_TITLE))

        datePickerDialog.datePicker.minDate = minDateForCurrentHome(requireNotNull(BundleCompat.getSerializable(arguments, DATE_PICKER_MIN, DateTime::class.java))).toDate().time
        datePickerDialog.datePicker.maxDate = maxDateForCurrentHome().toDate().time

        // Unlike DatePickerDialogFragment, where an argument controls it, this button is always
        // added and reports the home's current time.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.time_today)) { _, _ ->
            listener?.onCalenderDialogDateSelected(currentHomeNow())
        }

        return datePickerDialog
    }

    private fun minDateForCurrentHome(minDateFromUserPerspective: DateTime): DateTime {
        return minDateFromUserPerspective.plusMillis(timeZoneDelta)
    }

    private fun maxDateForCurrentHome(): DateTime {
        return currentHomeNow().plusMillis(timeZoneDelta)
    }

    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        // Keeps the home's current time of day and zone and replaces only the date, turning the
        // picker's 0-based month back into Joda's 1-based one.
        val date = currentHomeNow().withDate(year, month + 1, day)

        calendar.set(year, month, day)
        listener?.onCalenderDialogDateSelected(date)
    }

    // --------------------- Inner class ---------------------
    class CustomDatePickerDialog : DatePickerDialog {
        private var text: CharSequence? = null

        constructor(
            context: Context,
            themeResId: Int,
            callBack: OnDateSetListener,
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int
        ) : super(context, themeResId, callBack, year, monthOfYear, dayOfMonth)

        fun setTitlePermanent(title: CharSequence?) {
            this.text = title
            super.setTitle(title)
        }

        override fun onDateChanged(view: DatePicker, year: Int, month: Int, day: Int) {
            super.onDateChanged(view, year, month, day)
            // Restores the title from setTitlePermanent after the superclass handles the date
            // change, so it stays fixed while dates scroll.
            super.setTitle(text)
        }
    }

    // --------------------- Interface DateSwitcherListener ---------------------
    interface DateSwitcherListener {
        fun onCalenderDialogDateSelected(date: DateTime)
    }

    companion object {
        val TAG = DateSwitcherDialogFragment::class.simpleName

        const val DATE_PICKER_TITLE = "DATE_PICKER_TITLE"
        const val DATE_PICKER_DEFAULT = "DATE_PICKER_DEFAULT"
        const val DATE_PICKER_MIN = "DATE_PICKER_MIN"
    }
}

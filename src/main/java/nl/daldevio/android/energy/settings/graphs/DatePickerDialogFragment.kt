/*
 * Shows a date picker for one end of a date range, configured entirely from the arguments bundle:
 * default date, minimum date, title, an optional Today button and whether the start date is being
 * picked. onCreateDialog builds and bounds the dialog. Both the date-set callback and the Today
 * button report through the DateListener that onAttach takes from the host context, so the host
 * must implement it before a date is returned.
 */
package nl.daldevio.android.energy.settings.graphs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import nl.daldevio.android.energy.HomeTimeZones
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.currentHomeNow
import nl.daldevio.android.shared.util.BundleCompat
import org.joda.time.DateTime
import org.joda.time.LocalDate

class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    private lateinit var datePickerDialog: CustomDatePickerDialog

    // --------------------- Properties ---------------------
    private lateinit var dateListener: DateListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The default date is a required argument; without it this throws.
        val dateTime = requireNotNull(BundleCompat.getSerializable(arguments, DATE_PICKER_DEFAULT, DateTime::class.java))

        val year = dateTime.year
        // Joda months run 1–12 while DatePicker months run 0–11, so March (3) becomes 2.
        val month = dateTime.monthOfYear - 1
        val day = dateTime.dayOfMonth

        val addTodayButton = arguments?.getBoolean(TODAY_BUTTON) ?: false
        datePickerDialog = CustomDatePickerDialog(requireActivity(), R.style.DatePickerDialogThemeCalendar, this, year, month, day)

        if(addTodayButton) {
            datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.time_today)) { _, _ ->
                val isStartDate = arguments?.getBoolean(DATE_PICKER_IS_START_DATE) ?: false
                // Today returns the current instant in the device's default zone, not a start of
                // day as onDateSet does.
                dateListener.returnDate(isStartDate, DateTime.now())
            }
        }

        datePickerDialog.setTitlePermanent(arguments?.getString(DATE_PICKER_TITLE))
        datePickerDialog.datePicker.minDate = requireNotNull(BundleCompat.getSerializable(arguments, DATE_PICKER_MIN, DateTime::class.java)).millis
        // Takes the home's current wall-clock fields and reads them in the device zone, so the
        // picker, which works in device time, caps at the home's today; for example, home at 00:30
        // on the 6th while the device shows the 5th still allows the 6th.
        datePickerDialog.datePicker.maxDate = currentHomeNow().withZoneRetainFields(DateTime.now().zone).millis

        return datePickerDialog
    }

    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        // A missing arguments bundle throws here, while a missing key reads as false.
        val isStartDate = arguments?.getBoolean(DATE_PICKER_IS_START_DATE) ?: throw IllegalArgumentException("Required value was null.")
        // Turns the 0-based month back into 1-based and anchors the date at midnight in the cached
        // home time zone.
        val result = LocalDate(year, month+1, day).toDateTimeAtStartOfDay(HomeTimeZones.getCachedCurrentHomeTimeZone())


        dateListener.returnDate(isStartDate, result)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DateListener) {
            dateListener = context
        }
    }


    // --------------------- Interface DateListener ---------------------
    interface DateListener{
        fun returnDate(isStartDate: Boolean, date: DateTime)
    }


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

        /**
         * Re-applies the stored title after the superclass handles the change, so the title given
         * to setTitlePermanent stays shown while the user scrolls dates.
         */
        override fun onDateChanged(view: DatePicker, year: Int, month: Int, day: Int) {
            super.onDateChanged(view, year, month, day)
            super.setTitle(text)
        }
    }

    // --------------------- Companion object ---------------------
    companion object {
        val TAG = DatePickerDialogFragment::class.simpleName
        const val TODAY_BUTTON = "TODAY_BUTTON"
        const val DATE_PICKER_TITLE = "DATE_PICKER_TITLE"
        const val DATE_PICKER_DEFAULT = "DATE_PICKER_DEFAULT"
        const val DATE_PICKER_MIN = "DATE_PICKER_MIN"
        const val DATE_PICKER_IS_START_DATE = "DATE_PICKER_IS_START_DATE"
    }
}

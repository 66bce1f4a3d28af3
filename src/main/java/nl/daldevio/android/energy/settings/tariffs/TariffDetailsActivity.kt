/*
 * Edits or creates a single tariff. The launching intent supplies the identifier, the new-tariff
 * flag and the category; the view model fetches the tariff, and the list sections are built from
 * the view model's state. Every edit writes back into the view model, or into the RateProperties
 * objects it hands out, and marks the view model as changed. Toggles and pickers then call
 * reloadSections so the rows are rebuilt from that state. Save and delete run inside
 * launchGraphQLOperation and either finish the screen or show a retry dialog with the returned
 * message.
 */
package nl.daldevio.android.energy.settings.tariffs

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyListActivity
import nl.daldevio.android.energy.currentHomeNow
import nl.daldevio.android.energy.type.TariffCategory
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.OneButtonAccessory
import nl.daldevio.android.hw.ui.view.section.row.editable.EditableRow
import nl.daldevio.android.hw.ui.view.section.row.editableDigit.EditableDigitRow
import nl.daldevio.android.hw.ui.view.section.row.footer.HwFooterModel
import nl.daldevio.android.hw.ui.view.section.section.button.HwButtonSection
import org.joda.time.DateTime
import unnamed.ButtonAccessory
import unnamed.ButtonType

/**
 * Builds its rows through the getSections and getSectionAdapter overrides, which the
 * BaseEnergyListActivity base class uses when reloadSections is called.
 */
class TariffDetailsActivity : BaseEnergyListActivity() {

    private val viewModel: TariffDetailsViewModel by viewModels()

    /**
     * Category, IsNewTariff and TariffIdentifier are intent extra keys read in onCreate; IS_CHANGE
     * is the key for the saved-state bundle.
     */
    companion object {
        const val Category = "CATEGORY"
        const val IS_CHANGE = "IS_CHANGE"
        const val IsNewTariff = "IS_NEW_TARIFF"
        const val TariffIdentifier = "TARIFF_IDENTIFIER"
    }

    /**
     * Set to true by any edit in a digit row and written to the saved state in
     * onSaveInstanceState.
     */
    private var isChange: Boolean = false

    /**
     * Hides the keyboard and clears focus for every editor action, but returns true, meaning
     * handled, only for IME_ACTION_DONE, so other actions keep their default behaviour.
     */
    private val textOnEditorAction = TextView.OnEditorActionListener { v, actionId, _ ->
        val isDone = actionId == EditorInfo.IME_ACTION_DONE
        this.hideKeyboard()
        v.clearFocus()
        isDone
    }

    override fun onBackPressed() {
        // The dialog's confirm callback is the only path to super.onBackPressed while there are
        // unsaved changes, so choosing "no" keeps the screen open.
        if (viewModel.isChanged()) {
            showDialog(
                R.string.dialog_discard_changes_title,
                R.string.dialog_discard_changes_message,
                R.string.yes,
                R.string.no,
                { super.onBackPressed() })
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_CHANGE, isChange)
    }

    /**
     * An empty name is caught here, before any network call; otherwise the view model's save
     * returns a pair of message and success flag.
     */
    private fun saveTariff() {
        if (viewModel.getName().isEmpty()) {
            showDialog(
                this.getString(R.string.tariffs_empty_name_title),
                this.getString(R.string.tariffs_empty_name_message),
                this.getString(R.string.okay),
                this.getString(R.string.empty)
            )
        } else {
            launchGraphQLOperation {
                val result = viewModel.saveTariff()
                // result.second is the success flag and result.first the error text; the retry
                // callback calls saveTariff again, so the name check runs again too.
                if (!result.second) {
                    showDialog(this@TariffDetailsActivity.getString(R.string.error), result.first, this@TariffDetailsActivity.getString(R.string.retry), this@TariffDetailsActivity.getString(R.string.cancel), { saveTariff() })
                } else {
                    finish()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.toolbarActionSave) {
            saveTariff()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Inflates the save action that onOptionsItemSelected matches by R.id.toolbarActionSave.
        menuInflater.inflate(R.menu.menu_button_save, menu)

        return super.onPrepareOptionsMenu(menu)
    }

    override fun getSectionAdapter(): SectionAdapter = SectionAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent extras are copied into the view model first, because fetch, getToolbarTitle
        // and the section builders all read these values.
        viewModel.setTariffIdentifier(intent.getStringExtra(TariffIdentifier) ?: "")
        viewModel.setNewTariff(intent.getBooleanExtra(IsNewTariff, false))

        // The tariff is fetched only on a fresh start; after recreation the activity-scoped view
        // model from viewModels() still holds the fetched data, so the sections are simply
        // rebuilt.
        if (savedInstanceState == null) {
            launchGraphQLOperation {
                viewModel.setCategory(TariffCategory.safeValueOf(intent.getStringExtra(Category) ?: ""))
                viewModel.fetch()
                // The title is set again after the fetch, because getToolbarTitle may depend on
                // the category and data loaded by then.
                toolbar?.title = this@TariffDetailsActivity.getString(viewModel.getToolbarTitle())
                reloadSections()
            }
        } else {
            reloadSections()
        }
        // Runs straight away in onCreate, whether or not the launched fetch has finished yet.
        toolbar?.title = this.getString(viewModel.getToolbarTitle())
    }

    /**
     * Edited text is written straight into data.displayValue, changing the object the view model
     * handed out, so the save reads it from there. When data is null, the row has no title or
     * value and the edits are not stored.
     */
    private fun editableDigitRow(data: RateProperties?) : EditableDigitRow {
        return EditableDigitRow(title = data?.displayName, value = data?.displayValue,
                afterValueChanged = {
                                         data?.displayValue = it.toString()
                                         viewModel.setChanged(true)
                                         isChange = true },
                onEditorAction = textOnEditorAction)
    }

    /**
     * Sections are ordered as general, import rates, optional export rates and an optional delete
     * button.
     */
    override fun getSections(): MutableList<Section> {
        return mutableListOf<Section>(ListSection<RowModel>().apply { addAll(generalSection()) },
        ListSection<RowModel>().apply { addAll(baseSection(viewModel.getImport())) }).apply {
            // The export section needs both the isExport flag and a non-null export tariff.
            if (viewModel.isExport() && viewModel.getExport() != null) {
                add(ListSection<RowModel>().apply { addAll(baseSection(viewModel.getExport())) })
            }
            // The delete button appears only for tariffs that already exist; it asks for
            // confirmation before deleteTariff runs.
            if (!viewModel.isNewTariff()) {
                add(HwButtonSection(titleRes = R.string.delete_tariff_title, onClickListener = {
                    showDialog(R.string.delete_tariff_title, R.string.delete_tariff_message,
                            R.string.delete,
                            R.string.cancel,
                            {
                                deleteTariff()
                            })
                }))
            }
        }
    }

    /**
     * Mirrors saveTariff: it finishes on success, and on failure it shows result.first with a
     * retry callback that runs the whole delete again.
     */
    private fun deleteTariff() {
        launchGraphQLOperation {
            val result = viewModel.deleteTariff()
            if (result.second) {
                finish()
            } else {
                showDialog(
                        this@TariffDetailsActivity.getString(R.string.empty),
                        result.first,
                        this@TariffDetailsActivity.getString(R.string.retry),
                        this@TariffDetailsActivity.getString(R.string.cancel),
                        { deleteTariff() })
            }
        }
    }

    /**
     * Opens a single-choice dialog over the market areas of this tariff's dynamic rate; the chosen
     * index goes to the view model and the rows are rebuilt.
     */
    private fun showMarketAreaPicker(tariffType: TariffType, pickerName: String) {
        val builder = AlertDialog.Builder(this, R.style.HWAlertDialog)
        builder.setTitle(pickerName)
        // -1 when nothing is selected, so no item is checked
        val selectedItems : Int? = tariffType.dynamicRate?.marketArea?.values?.let {
            var result : Int? = -1
            for (i in it.iterator().withIndex()) {
                if (i.value.isSelected) {
                    result = i.index
                    break
                }
            }
            result
        }
        val adapter = marketAreaAdapter(tariffType)

        // The click passes the position, not the value, so setMarketArea must index into the same
        // list the adapter shows; the dialog is dismissed after the rows are rebuilt.
        builder.setSingleChoiceItems(adapter, selectedItems ?: 0) { dialog, which ->
            viewModel.setMarketArea(tariffType, which)
            reloadSections()
            dialog?.dismiss()
        }
        builder.show()
    }

    /**
     * Works the same way as showMarketAreaPicker, but over the VAT percentage values; the chosen
     * index goes to setDynamicRate.
     */
    private fun showVatPercentagePicker(tariff: TariffType, pickerName: String) {
        val builder = AlertDialog.Builder(this, R.style.HWAlertDialog)
        builder.setTitle(pickerName)
        // -1 when nothing is selected, so no item is checked
        val selectedItems : Int? = tariff.dynamicRate?.vatPercentage?.values?.let {
            var result : Int? = -1
            for (i in it.iterator().withIndex()) {
                if (i.value.isSelected) {
                    result = i.index
                    break
                }
            }
            result
        }
        val adapter = createVatPercentageAdapter(tariff)

        builder.setSingleChoiceItems(adapter, selectedItems ?: 0) { dialog, which ->
            viewModel.setDynamicRate(tariff, which)
            reloadSections()
            dialog?.dismiss()
        }
        builder.show()
    }

    /**
     * The adapter reads the value list once, when it is created; getCount returns 0 when the
     * dynamic rate or its market area is null.
     */
    private fun marketAreaAdapter(tariffType: TariffType): BaseAdapter {
        return object : BaseAdapter() {
            val items = tariffType.dynamicRate?.marketArea?.values
            override fun getCount(): Int {
                return items?.size ?: 0
            }

            override fun getItem(position: Int): String? {
                return items?.get(position)?.marketArea
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            @SuppressLint("PrivateResource")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                var view : View
                if (convertView == null) {
                    // Looks up the single-choice row layout from the appcompat AlertDialog style,
                    // so that rows built by this custom adapter look like the dialog's own
                    // single-choice items.
                    var attrs =
                        this@TariffDetailsActivity.obtainStyledAttributes(null, androidx.appcompat.R.styleable.AlertDialog, R.attr.alertDialogStyle, 0)
                    val res = attrs.getResourceId(androidx.appcompat.R.styleable.AlertDialog_singleChoiceItemLayout, 0)
                    // A TypedArray has to be recycled once the resource id has been read from it.
                    attrs.recycle()
                    view = this@TariffDetailsActivity.layoutInflater.inflate(res, parent, false)

                    val colorPrimary = TypedValue()
                    // resolveRefs set to true follows the attribute to its final resource; only
                    // resourceId is used, so the attribute must point to a colour resource. The
                    // colour is applied only when a view is inflated, and recycled views keep it.
                    this@TariffDetailsActivity.theme.resolveAttribute(R.attr.hw_text_color_primary, colorPrimary, true)

                    val textView = view.findViewById<TextView>(android.R.id.text1)
                    textView?.setTextColor(ResourcesCompat.getColor(resources, colorPrimary.resourceId, null))
                } else {
                    view = convertView
                }
                // The text is set on every call, for new and recycled views alike, because a
                // recycled view still shows the text of the row it was last used for.
                val textView = view.findViewById<TextView>(android.R.id.text1)
                textView?.text = getItem(position)

                return view
            }
        }
    }
    
    /**
     * Same construction as marketAreaAdapter, but each row shows the VAT value's displayValue.
     */
    private fun createVatPercentageAdapter(tariffType: TariffType): BaseAdapter {
        return object : BaseAdapter() {
            
            val items = tariffType.dynamicRate?.vatPercentage?.values
            
            override fun getCount(): Int {
                return items?.size ?: 0
            }

            override fun getItem(position: Int): String? {
                return items?.get(position)?.displayValue
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            @SuppressLint("PrivateResource")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                var view : View
                if (convertView == null) {
                    var attrs =
                        this@TariffDetailsActivity.obtainStyledAttributes(
                            null,
                            androidx.appcompat.R.styleable.AlertDialog,
                            R.attr.alertDialogStyle,
                            0
                        )
                    val res = attrs.getResourceId(androidx.appcompat.R.styleable.AlertDialog_singleChoiceItemLayout, 0)
                    attrs.recycle()
                    view = this@TariffDetailsActivity.layoutInflater.inflate(res, parent, false)
                    
                    val colorPrimary = TypedValue()
                    this@TariffDetailsActivity.theme.resolveAttribute(R.attr.hw_text_color_primary, colorPrimary, true)
                    
                    val textView = view.findViewById<TextView>(android.R.id.text1)
                    textView?.setTextColor(
                        ResourcesCompat.getColor(
                            resources, colorPrimary.resourceId, null
                        )
                    )
                } else {
                    view = convertView
                }
                val textView = view.findViewById<TextView>(android.R.id.text1)
                textView?.text = getItem(position)
    
                return view
            }
        }
    }

    /**
     * A null text leaves the name unchanged, but the view model is still marked as changed.
     */
    private val nameTextChangedListener : ((String?) -> Unit) = { text ->
        text?.let {
            viewModel.setName(it)
        }
        viewModel.setChanged(true)
    }

    /**
     * Returns an empty list for a null tariff. Otherwise it starts with a two-button toggle row,
     * followed by either the fixed-rate rows or the dynamic-rate rows, depending on which is
     * selected.
     */
    private fun baseSection(tariffType: TariffType?): List<RowModel> {
        val items = mutableListOf<RowModel>()
        tariffType?.also {
            val data = viewModel.data(it)
            val fixRate = viewModel.getFixRate(it)
            val dynamicRate = viewModel.getDynamicRate(it)
    
            items += RowModel(title = data.title, accessory = ButtonAccessory(
                leftButtonText = data.buttonLeftText, righButtonText = data.buttonRightText,
                selectedButton = data.selectedButton,
                callback = object : ButtonAccessory.OnButtonClickListener {
                    override fun onButtonClick(buttonType: ButtonType) {
                       // Switches between fixed and dynamic for this tariff; the reload is needed
                       // because the rows below the toggle come from whichever rate is selected.
                       viewModel.toggleImportRate(buttonType, it)
                        reloadSections()
                    }
                }))
            if (fixRate?.isSelected == true) {
                if (!fixRate.regularRate.isHidden)
                    items += editableDigitRow(fixRate.regularRate)
                // The off-peak row is shown only when it exists, is not hidden and has a non-empty
                // display name; a null offPeakRate makes `isHidden == false` false, so the row is
                // skipped.
                if (fixRate.offPeakRate?.isHidden == false && (fixRate.offPeakRate?.displayName?.isNotEmpty() == true)) {
                    items += editableDigitRow(fixRate.offPeakRate)
                }
                items += HwFooterModel(title = fixRate.footerText)
            } else {
                // When the fixed rate is not selected and there is no dynamic rate, the section
                // has only the toggle row and no footer.
                if (dynamicRate != null) {
                    if (dynamicRate.currentHourlyRate.isHidden == false)
                        // The current hourly rate is shown read-only, as a subtitle, not as an
                        // editable field.
                        items += RowModel(title = dynamicRate.currentHourlyRate.displayName, subtitle = dynamicRate.currentHourlyRate.displayValue)
                    if (!dynamicRate.marketArea.isHidden)
                        // The chevron opens the market-area picker for this tariff, using the
                        // row's display name as the dialog title.
                        items += RowModel(title = dynamicRate.marketArea.displayName, subtitle = dynamicRate.marketArea.displayValue, rowClickable = true,
                            accessory = ChevronAccessory { _ ->
                                showMarketAreaPicker(it, dynamicRate.marketArea.displayName) })
                    if (!dynamicRate.additionalCosts.isHidden)
                        items += editableDigitRow(dynamicRate.additionalCosts)
                    if (!dynamicRate.vatPercentage.isHidden)
                        items += RowModel(title = dynamicRate.vatPercentage.displayName, subtitle = dynamicRate.vatPercentage.displayValue, rowClickable = true,
                            accessory = ChevronAccessory { _ ->
                                showVatPercentagePicker(it, dynamicRate.vatPercentage.displayName) })
                    items += HwFooterModel(title = dynamicRate.footerText)
                }
            }

        }
        return items
    }

    /**
     * Opens a date picker for the start date; a chosen date is stored at midnight, marks the view
     * model as changed and rebuilds the rows, so the start-date button shows the new value.
     */
    private fun showDatePickerDialog() {
        val year = DateTime.now()
        val dialog = DatePickerDialog(this,
                R.style.DatePickerDialogThemeCalendarColor,
                { _, myear, monthOfYear, dayOfMonth ->
                    viewModel.setSelectedDate(DateTime(myear, monthOfYear + 1, dayOfMonth, 0, 0))
                    viewModel.setChanged(true)
                    reloadSections()
                },
                year.year,
                year.monthOfYear - 1,
                year.dayOfMonth)
        // Dates before the available date can't be picked; if there is none, the limit is the
        // current time from currentHomeNow.
        dialog.datePicker.minDate = (viewModel.getAvailableDate() ?: currentHomeNow()).millis

        // Moves the picker from today's date, used in the constructor, to the stored selected
        // date; `this.year` is the DateTime's year, not the local variable named year.
        viewModel.getSelectedDate().apply { dialog.datePicker.updateDate(this.year, monthOfYear - 1, dayOfMonth) }

        dialog.show()
    }
    
    /**
     * Holds the supplier name field, a start-date button that opens showDatePickerDialog, and a
     * fixed footer text.
     */
    private fun generalSection(): MutableList<RowModel> =
        mutableListOf<RowModel>().apply {
            add(EditableRow(titleRes = R.string.supplier, value = viewModel.getName(),
                afterValueChanged = nameTextChangedListener))
            // The date is shown in "dd MMM yyyy" format, with the month name in Joda's default
            // locale.
            add(RowModel(titleRes = R.string.start_date, accessory = OneButtonAccessory(buttonText = viewModel.getSelectedDate().toString("dd MMM yyyy") ?: "", callback = object: OneButtonAccessory.OnButtonClickListener {
                override fun onButtonClick() {
                    this@TariffDetailsActivity.showDatePickerDialog()
                }
            })))
            add(HwFooterModel(titleRes = R.string.tariff_general_footer_text))
        }
}

/*
 * Lets the user pick one graph, a date range and a resolution, then builds a CSV export of that
 * graph and offers it through the system share sheet. All choices live in GraphExportViewModel,
 * and getSections rebuilds every row from that state, so each change writes to the view model and
 * then calls reloadSections. The export button runs validateSelection, which checks the choices
 * before exportSelectedGraph runs the export inside launchGraphQLOperation. Failures are shown as
 * dialogs whose buttons resume a suspended coroutine with a Boolean handed back to
 * launchGraphQLOperation.
 */
package nl.daldevio.android.energy.settings.graphs

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.GraphExportQuery.Data.Home.Graph.Source.UsedDevice.Device.Companion.asCloudDevice
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyListActivity
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.io.export.ExportNoDataException
import nl.daldevio.android.energy.io.export.ExportNotSupportedException
import nl.daldevio.android.energy.io.export.GraphExportHandler
import nl.daldevio.android.energy.io.graphql.extensions.asWiFiDeviceType
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.RadioButtonAccessory
import nl.daldevio.android.hw.ui.view.section.row.description.DescriptionRowModel
import nl.daldevio.android.hw.ui.view.section.section.button.HwButtonSection
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import nl.daldevio.android.shared.util.runDelayed
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Implements DateListener so DatePickerDialogFragment can hand the picked date back through
 * returnDate.
 */
class ExportGraphDataActivity : BaseEnergyListActivity(),
    DatePickerDialogFragment.DateListener {

    companion object {
        val TAG = ExportGraphDataActivity::class.simpleName
        /**
         * Intent extra whose string value preselects a graph by identifier in onCreate.
         */
        const val EXTRA_GRAPH_IDENTIFIER = "EXTRA_GRAPH_IDENTIFIER"
    }

    private val viewModel: GraphExportViewModel by viewModels()

    /**
     * Joda pattern for the From and To subtitles: two-digit day, full month name and four-digit
     * year.
     */
    private val dateFormat = "dd MMMM yyyy"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the extra, graphToExport keeps whatever value the view model already holds.
        val graphIdentifier = intent?.getStringExtra(EXTRA_GRAPH_IDENTIFIER)
        if (graphIdentifier != null) {
            viewModel.graphToExport = graphIdentifier
        }

        // Fetching runs asynchronously; the sections are rebuilt once it completes.
        loadData()
    }

    override fun getToolbarTitleRes() = R.string.graph_export_data

    override fun getSectionAdapter() = SectionAdapter(this)

    override fun getSections(): List<Section> {
        val sections = mutableListOf<Section>()

        // Add module that explains all about graph export.
        sections.add(ListSection<RowModel>().also { listSection ->
            listSection.add(
                DescriptionRowModel(
                    getString(R.string.graph_export_description) + " " + getString(R.string.ias_know_more),
                    null,
                    true,
                    ChevronAccessory(R.drawable.ic_chevron_right) {
                        // Started in lifecycleScope so the redirect runs in a coroutine tied to
                        // this activity's lifecycle.
                        lifecycleScope.launch {
                            Redirect.redirectToTarget(RedirectTarget.InAppSupportExportCSV.value, false)
                        }
                    }
                ))
        })

        sections.add(HwHeaderSection(titleRes = R.string.graph_export_header).also { headerSection ->
            headerSection.addSection(ListSection<RowModel>().also { listSection ->
                viewModel.graphs.forEach { graph ->
                    val isChecked = viewModel.graphToExport == graph.identifier
                    // One radio row per fetched graph; a row shows as selected when its identifier
                    // equals graphToExport.
                    listSection.add(
                        RowModel().also {
                            it.title = graph.name
                            it.rowClickable = true
                            it.accessory = RadioButtonAccessory(
                                selected = isChecked
                            ) { _, _ ->
                                viewModel.graphToExport = graph.identifier
                                // The rebuild is deferred by 100 ms instead of running inside the
                                // click callback; the checked state only moves to the tapped row
                                // once getSections runs again.
                                runDelayed(100) {
                                    reloadSections()
                                }
                            }
                        }
                    )
                }
            })
        })

        sections.add(HwHeaderSection(titleRes = R.string.graph_export_range).also { headerSection ->
            headerSection.addSection(ListSection<RowModel>().also { listSection ->
                listSection.addAll(
                    listOf(
                        RowModel(
                            titleRes = R.string.from,
                            subtitle = viewModel.startDate.toString(dateFormat),
                            rowClickable = true,
                            accessory = ChevronAccessory {
                                val title = getString(R.string.from)
                                showDatePickerDialog(true, title, viewModel.startDate)
                            }
                        ),
                        RowModel(
                            titleRes = R.string.to,
                            subtitle = viewModel.endDate.toString(dateFormat),
                            rowClickable = true,
                            accessory = ChevronAccessory {
                                val title = getString(R.string.to)
                                showDatePickerDialog(false, title, viewModel.endDate)
                            }
                        ),
                        RowModel(titleRes = R.string.graph_export_resolution,
                            subtitleRes = viewModel.selectedResolution.value?.nameRes
                                ?: R.string.graph_export_resolution_option_day,
                            rowClickable = true,
                            accessory = ChevronAccessory {
                                showResolutionPickerDialog()
                            })
                    )
                )
            })
        })

        sections.add(HwButtonSection(titleRes = R.string.graph_export_file) {
            validateSelection()
        })

        return sections.toList()
    }

    /**
     * Duration.standardDays counts whole 24-hour periods, so 370 days gives false and 371 gives
     * true.
     */
    private fun moreThanOneYear(startDate: DateTime, endDate: DateTime): Boolean {
        val interval = Duration(startDate, endDate)
        return interval.standardDays > 370
    }

    /**
     * Checks run in order and only the first failing one is reported: no graph chosen, start after
     * end, then quarter-day resolution over more than 370 days.
     */
    private fun validateSelection() {
        if (viewModel.graphToExport == null) {
            showErrorCloseDialog(
                getString(R.string.dialog_unable_export_graph_title),
                getString(R.string.dialog_unable_export_graph_message)
            )
        } else if (viewModel.startDate.isAfter(viewModel.endDate)) {
            showErrorCloseDialog(
                getString(R.string.dialog_unable_export_graph_title),
                getString(R.string.dialog_unable_export_graph_range_message)
            )
        } else if (viewModel.resolution == GraphExportResolution.QuarterDay && moreThanOneYear(
                viewModel.startDate,
                viewModel.endDate
            )
        ) {
            // Confirming switches the resolution to FullDay and exports at once; cancelling leaves
            // the selection unchanged and exports nothing.
            showDialog(
                title = R.string.dialog_unable_export_graph_one_year_title,
                message = R.string.dialog_unable_export_graph_one_year_message,
                positiveAction = {
                    viewModel.selectResolution(GraphExportResolution.FullDay)
                    exportSelectedGraph()
                },
                positive = R.string.button_export_days,
                negative = R.string.cancel
            )
        } else {
            exportSelectedGraph()
        }
    }

    private fun exportSelectedGraph() {
        // Returns early while interaction is blocked, so a tap during a running export does not
        // start a second one.
        if (isInteractionDisabled()) {
            return
        }

        /**
         * Disable user interaction while the export is running.
         */
        launchGraphQLOperation(
            showProgress = false,
            blockInteraction = true,
            errorBlock = {
                printStackTrace()
                progressBar?.visibility = View.INVISIBLE
                suspendCancellableCoroutine {
                    // `this` is the thrown exception; the export-specific cases close with false
                    // on either button.
                    if (this is ExportNoDataException) {
                        showErrorCloseDialog(
                            getString(R.string.dialog_unable_export_graph_title),
                            getString(R.string.dialog_unable_export_no_data_message),
                            { _ -> it.resume(false) },
                            { _ -> it.resume(false) }
                        )
                    } else if (this is ExportNotSupportedException) {
                        // deviceType and graphType come from the exception, filled from the values
                        // passed when it is thrown below.
                        showErrorCloseDialog(
                            getString(R.string.dialog_export_not_supported_title),
                            getString(R.string.dialog_export_not_supported_message, deviceType, graphType),
                            { _ -> it.resume(false) },
                            { _ -> it.resume(false) }
                        )
                    } else {
                        // Only the positive button of the generic server-error dialog resumes with
                        // true; every other button resumes with false.
                        showServerErrorDialog(this, positiveAction = { _ ->
                            it.resume(true)
                        }, negativeAction = { _ ->
                            it.resume(false)
                        })
                    }

                    // If the coroutine is cancelled while waiting, the open dialog is dismissed
                    // instead of being left on screen.
                    it.invokeOnCancellation {
                        dismissDialog()
                    }
                }
            }
        ) {
            // Start export of Graph.
            val graph = viewModel.selectedGraph()
            // Thrown here, this reaches errorBlock and, as neither export exception, is shown
            // through the generic server-error dialog.
            if (graph.source.usedDevices.isEmpty()) {
                throw IllegalStateException("No devices connected to source!")
            }

            // Each used device maps to its WiFi device type, or null when asCloudDevice or
            // asWiFiDeviceType yields null.
            val usedDeviceTypes =
                graph.source.usedDevices.map {
                    it.let {
                        val device = it.device.asCloudDevice()
                        device?.asWiFiDeviceType()
                    }
                }

            // Only the first device's type decides the export type; first() cannot fail because
            // the list was checked for emptiness above.
            val type = usedDeviceTypes.first()
            val validType =
                viewModel.convertToExport(type = graph.type, deviceType = type)
            if (validType != null) {
                // Every used device identifier is passed, even though only the first device's type
                // chose validType.
                val uri = GraphExportHandler.getFile(
                    graph.source.usedDevices.map { it.identifier },
                    validType,
                    viewModel.startDate,
                    viewModel.endDate,
                    viewModel.resolution!!,
                    viewModel.timeZone
                )

                // Open share intent.
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    this.type = "text/csv"
                    // Lets the app chosen in the share sheet read the file behind the returned
                    // URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_STREAM, uri)
                }
                // Wrapping in a chooser with a null title shows the system share sheet.
                startActivity(Intent.createChooser(shareIntent, null))
            } else {
                throw ExportNotSupportedException(graph.type.rawValue, type?.localizedName)
            }
        }
    }

    /**
     * isStartDate is the same flag put into the picker's arguments, so the picked date goes back
     * to the field that opened the picker.
     */
    override fun returnDate(isStartDate: Boolean, date: DateTime) {
        if (isStartDate) {
            viewModel.startDate = date
        } else {
            viewModel.endDate = date
        }
        // Rebuilding the rows shows the new date in the From or To subtitle.
        reloadSections()
    }

    private fun showDatePickerDialog(isStartDate: Boolean, title: String, date: DateTime) {
        val dialog = DatePickerDialogFragment()
        val bundle = Bundle()
        // Only viewModel.minDate is given as a lower bound, for both pickers; nothing here stops a
        // start date after the end date, which validateSelection rejects later.
        bundle.putBoolean("DATE_PICKER_IS_START_DATE", isStartDate)
        bundle.putBoolean("TODAY_BUTTON", false)
        bundle.putString("DATE_PICKER_TITLE", title)
        bundle.putSerializable("DATE_PICKER_MIN", viewModel.minDate)
        // The field's current value is passed as the picker's default.
        bundle.putSerializable("DATE_PICKER_DEFAULT", date)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "datePicker")
    }

    private fun showResolutionPickerDialog() {
        val alertDialogBuilder =
            AlertDialog.Builder(this, R.style.HWAlertDialog)
        alertDialogBuilder.setTitle(R.string.graph_export_select_resolution_title)
        // The view model adds the options; the listener given here only dismisses the dialog, and
        // the rows refresh through the selectedResolution observer registered in loadData.
        viewModel.fillResolutionDialog(alertDialogBuilder, this, { dialog, _ ->
            dialog?.dismiss()
        })
        alertDialogBuilder.show()
    }

    private fun loadData() {
        // Fetch graphs we support to export.
        launchGraphQLOperation {
            // The observer is registered only after fetch returns, so a failed fetch leaves the
            // resolution unobserved.
            viewModel.fetch()

            // Add observer when data has been fetched.
            viewModel.selectedResolution.observe(this@ExportGraphDataActivity) {
                if (it != null) {
                    reloadSections()
                }
            }

            // Rebuild once after fetching so the fetched graph list and default values appear.
            reloadSections()
        }
    }
}

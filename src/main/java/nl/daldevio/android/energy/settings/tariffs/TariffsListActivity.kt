/*
 * Shows the tariff settings as a sectioned list: a start-month picker row, then one header section
 * each for power, gas and water. Each category section lists that category's tariffs from the view
 * model, followed by an optional show-more row and an add row. onResume fetches tariffs and then
 * calls reloadSections, which rebuilds everything from getSections. The expand flags and the start
 * month live in the view model, so every rebuild reads their current values.
 */
package nl.daldevio.android.energy.settings.tariffs

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyListActivity
import nl.daldevio.android.energy.type.TariffCategory
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.energy.util.allMonths
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.PopupMenuAccessory
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection

class TariffsListActivity : BaseEnergyListActivity() {
    private val viewModel: TariffsListViewModel by viewModels()

    /**
     * Opens details for existing tariffs. The callback ignores the result, so returning from
     * details is picked up by the refetch in onResume.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
    }

    override fun getToolbarTitleRes(): Int? =
        R.string.settings_menu_tariffs

    override fun getSectionAdapter(): SectionAdapter {
        return SectionAdapter(this)
    }

    /**
     * Sections are added in display order: the month row, then power, gas and water. This runs
     * again on every reloadSections, so it always reflects current view model state.
     */
    override fun getSections(): List<Section> {
        return buildList {
            this.add(
                ListSection<RowModel>().apply {
                    add(
                        RowModel(
                            drawableRes = R.drawable.ic_schedule,
                            titleRes = R.string.tariffs_start_month_title,
                            subtitleRes = R.string.tariffs_start_description,
                            accessory = PopupMenuAccessory(
                                options = allMonths.map { getString(it) }.toMutableList(),
                                selectedIndex = viewModel.startMonth,
                            ) { newMonth ->
                                if (newMonth != viewModel.startMonth) {
                                    // Only a month different from the stored one is saved, so
                                    // picking the current month sends no request.
                                    saveNewStartMonth(newMonth)
                                }
                            }
                        )
                    )
                }
            )

            this.add(
                HwHeaderSection(title = getString(R.string.power), iconRes = R.drawable.ic_mains).apply header@{
                    ListSection<RowModel>().apply {
                        this.addAll(
                            data(
                                TariffCategory.ELECTRICITY
                            )
                        )
                        // The labeled receiver attaches this list as the child of its header.
                        // Without it, the header would show no rows.
                        this@header.addSection(this)
                    }
                }
            )

            this.add(
                HwHeaderSection(title = getString(R.string.gas), iconRes = R.drawable.ic_gas).apply header@{
                    ListSection<RowModel>().apply {
                        this.addAll(
                            data(
                                TariffCategory.GAS
                            )
                        )
                        this@header.addSection(this)
                    }
                }
            )

            this.add(
                HwHeaderSection(title = getString(R.string.water).uppercase(), iconRes = R.drawable.ic_water).apply header@{
                    ListSection<RowModel>().apply {
                        this.addAll(
                            data(
                                TariffCategory.WATER
                            )
                        )
                        this@header.addSection(this)
                    }
                }
            )
        }
    }

    /**
     * index counts only tariffs of the given category, starting at 0. While collapsed, tariffs at
     * index 4 and above are skipped and set start. For example, six electricity tariffs give four
     * tariff rows, a show-more row and an add row. Once expanded, they give six tariff rows plus
     * the add row.
     */
    fun data(category: TariffCategory): List<RowModel> {
        val rows = mutableListOf<RowModel>()
        var start = false

        var index = -1
        // Categories other than these three never expand, so they are always capped at four rows.
        val showAll = when (category) {
            TariffCategory.ELECTRICITY -> viewModel.isAllShowPower
            TariffCategory.WATER -> viewModel.isAllShowWater
            TariffCategory.GAS -> viewModel.isAllShowGas
            else -> false
        }

        for (tariff in viewModel.tariffs) {
            // A start date with three dash-separated parts becomes first part as a number (leading
            // zeros dropped), month name, third part. A middle part of 1 picks allMonths[0].
            // Non-numeric parts make toInt throw. Any other part count shows the raw string.
            val elements = tariff.startDate.toString().split("-")
            val startDate = if (elements.count() == 3) {
                "${elements[0].toInt()} ${getString(allMonths[elements[1].toInt() - 1])} ${elements[2]}"
            } else {
                tariff.startDate.toString()
            }

            if (category == tariff.category) {
                index++
                // Only the first four tariffs of a category are listed until the list is expanded
                if (4 <= index && !showAll) {
                    start = true
                    continue
                }

                rows.add(
                    RowModel(
                        title = tariff.name,
                        accessory = ChevronAccessory {
                            // The identifier and category together let the details screen load an
                            // existing tariff.
                            val intent = Intent(this, TariffDetailsActivity::class.java)
                            intent.putExtra("TARIFF_IDENTIFIER", tariff.tariffIdentifier)
                            intent.putExtra("CATEGORY", tariff.category)
                            Launcher.launchFromRight(launcher, intent)
                        },
                        subtitle = startDate,
                        rowClickable = true
                    )
                )
            }
        }
        if (start) {
            rows.add(
                RowModel(
                    titleRes = R.string.show_more,
                    drawableRes = R.drawable.icons_ic_expand,
                    accessory = ChevronAccessory(null) {
                        // The flag is set before reloadSections, so the rebuilt section calls data
                        // with showAll true and lists every tariff of this category.
                        when (category) {
                            TariffCategory.ELECTRICITY -> viewModel.isAllShowPower = true
                            TariffCategory.WATER -> viewModel.isAllShowWater = true
                            TariffCategory.GAS -> viewModel.isAllShowGas = true
                            else -> Unit
                        }
                        reloadSections()
                    },
                    rowClickable = true
                )
            )
        }

        rows.add(
            RowModel(
                drawableRes = R.drawable.ic_plus,
                titleRes = R.string.add_tariff,
                accessory = ChevronAccessory(
                    null
                ) {
                    // A new tariff gets only the category name and IS_NEW_TARIFF, and opens
                    // through startActivity rather than the launcher.
                    val intent = Intent(this, TariffDetailsActivity::class.java)
                    intent.putExtra("CATEGORY", category.name)
                    intent.putExtra("IS_NEW_TARIFF", true)
                    startActivity(intent)
                },
                rowClickable = true
            )
        )

        return rows
    }

    override fun onResume() {
        super.onResume()

        // The fetch must finish before reloadSections, because the sections are built from the
        // fetched tariffs.
        launchGraphQLOperation {
            viewModel.fetch()
            reloadSections()
        }
    }

    /**
     * On success, RESULT_OK tells the caller that settings changed, and the list is rebuilt to
     * show the saved month. On failure, the retry action calls this method again with the same
     * month, until it succeeds or the user declines.
     */
    private fun saveNewStartMonth(newMonth: Int) {
        launchGraphQLOperation {
            val month = viewModel.saveStartMonth(newMonth)
            if (month.isSuccessful) {
                setResult(RESULT_OK)
                reloadSections()
            } else {
                this@TariffsListActivity.showErrorRetryDialog(
                    getString(R.string.error_occurred),
                    month.message,
                    positiveAction = { saveNewStartMonth(newMonth) }, negativeAction = {}
                )
            }
            dialog.dismiss()
        }
    }
}

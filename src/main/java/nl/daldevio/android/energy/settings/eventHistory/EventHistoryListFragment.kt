/*
 * Shows the events held by the view model as a list grouped by day, and asks for further pages as
 * the user scrolls near the end. The view model is scoped to the activity, so loaded events
 * outlive this fragment's view. getSections builds one dated header section per day in the home's
 * time zone, or a single placeholder row when no events are loaded. The scroll listener calls
 * loadQLData only when the view model reports another page and no fetch in progress.
 */
package nl.daldevio.android.energy.settings.eventHistory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.HistoricEventsQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.currentHomeNow
import nl.daldevio.android.energy.isSameDayAs
import nl.daldevio.android.energy.toCurrentHomeTimeZone
import nl.daldevio.android.energy.io.graphql.extensions.toIconRes
import nl.daldevio.android.energy.settings.eventHistory.ui.EventHistoryRowBinder
import nl.daldevio.android.energy.settings.eventHistory.ui.EventHistoryRowModel
import nl.daldevio.android.energy.ui.baseActivity.fragments.EnergyListFragment
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import org.joda.time.DateTime

internal class EventHistoryListFragment : EnergyListFragment() {
    override val viewModel: EventHistoryViewModel by activityViewModels()

    /**
     * Built lazily from the base adapter, so the event row binder is registered once, on first
     * access.
     */
    override val sectionAdapter: SectionAdapter by lazy {
        super.sectionAdapter.apply {
            registerBindersWithListDecorator(EventHistoryRowBinder())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll callback reaches here, so scrolling does nothing once the last page
                // has arrived or while a fetch is running.
                if (!viewModel.canLoadNextPage())
                    return

                // Falls back to position 0 for a non-linear layout manager, so the next page then
                // loads only while there are 12 or fewer events. Example: with 50 events and
                // position 40 visible, 50 - 40 = 10 is within 12 and a load starts; at position 30
                // the gap is 20 and the listener returns.
                val lastVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0

                // Load the next page once the end of the list is close
                if (viewModel.events.size - lastVisible > 12)
                    return

                loadQLData()
            }
        })
    }

    /**
     * Keys are the start of the day in home time, so events on one local calendar day share a
     * section. groupBy keeps days in the order they first appear in the events list.
     */
    override fun getSections(): List<Section> {
        return if (viewModel.events.isEmpty())
            listOf(getNoEventsSection())
        else
            viewModel.events
                .groupBy { it.timestamp.toCurrentHomeTimeZone().withTimeAtStartOfDay() }
                .map { getDateSection(it.key, it.value) }
    }

    private fun getNoEventsSection() =
            listOf(
                RowModel(
                    drawableRes = R.drawable.ic_history,
                    titleRes = R.string.event_history_empty_title,
                    subtitleRes = R.string.event_history_empty_message
                )
            ).asListSection()

    /**
     * Each event becomes one row showing its 24-hour HH:mm time in home time, and an empty message
     * is passed as a null description.
     */
    private fun getDateSection(date: DateTime, events: List<HistoricEventsQuery.Data.Home.HistoricEvents.Edge.Node>): HwHeaderSection {
        return HwHeaderSection(
            title = getFormattedDate(date)
        ).apply {
            addSection(ListSection<EventHistoryRowModel>().apply {
                addAll(
                    events.map { event ->
                        EventHistoryRowModel(
                            drawableRes = event.icon.toIconRes(viewModel.currency),
                            leftText = event.timestamp.toCurrentHomeTimeZone().toString("HH:mm"),
                            title = event.title,
                            description = event.message.ifEmpty { null },
                            showError = event.isError
                        )
                    }
                )
            })
        }
    }

    /**
     * Today and yesterday are judged against the home's current time; any other day is shown as
     * weekday, day, month and year.
     */
    private fun getFormattedDate(date:DateTime):String {
        return if(date.isSameDayAs(currentHomeNow()))
            getString(R.string.time_today)
        else if(date.isSameDayAs(currentHomeNow().minusDays(1)))
            getString(R.string.time_yesterday)
        else
            date.toString("EEE, dd MMM yyyy")
    }
}

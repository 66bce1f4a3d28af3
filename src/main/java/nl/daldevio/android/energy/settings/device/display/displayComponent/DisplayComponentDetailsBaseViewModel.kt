/*
 * Holds the shared state for display-component detail screens and converts between component data,
 * string resources and GraphQL calls. Helper methods turn sources, modes and graph types into
 * names, row titles and footer texts. commitComponent builds a DisplayComponentInput and sends
 * UpdateDisplayComponentMutation for the current home and displayIdentifier. It then passes the
 * returned component to the subclass's loadComponent. displayIdentifier must be set before any
 * commit, since the mutation always reads it.
 */
package nl.daldevio.android.energy.settings.device.display.displayComponent

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.api.Optional
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.UpdateDisplayComponentMutation
import nl.daldevio.android.energy.UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Companion.displayComponent
import nl.daldevio.android.energy.fragment.DisplayComponent
import nl.daldevio.android.energy.fragment.DisplayComponentSource
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.DisplayComponentInput
import nl.daldevio.android.energy.type.DisplayComponentView
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.shared.context.AppContext

abstract class DisplayComponentDetailsBaseViewModel : ViewModel() {
    /**
     * Subclasses share this cache of target options.
     */
    protected val targetCache = DisplayComponentTargetCache()

    /**
     * After setPossibleSources, the list ends with a null entry that stands for choosing no
     * source.
     */
    var possibleSourcesForComponent: MutableList<DisplayComponentSource?> = mutableListOf()
    var displayIdentifier: String = ""

    fun setPossibleSources(sources: List<DisplayComponentSource>) {
        // Clears the old entries first, so repeated calls never stack sources or extra null
        // entries.
        possibleSourcesForComponent.clear()
        possibleSourcesForComponent.addAll(sources)
        possibleSourcesForComponent.add(null)
    }

    fun getSourceName(source: DisplayComponentSource?): String {
        if (source == null) {
            // The null entry added by setPossibleSources is shown with the R.string.none label.
            return AppContext.appContext.getString(R.string.none)
        }

        // For example, a temperature source named "Hall" is shown as "Hall (ºC)". Other graph
        // types get no suffix.
        val suffix = when (source.graphType) {
            GraphType.TEMPERATURE -> " (\u00baC)"
            GraphType.HUMIDITY -> " (%)"
            else -> ""
        }

        return source.name + suffix
    }

    @StringRes
    internal fun getSourceTitle(source: DisplayComponentSource, mode: Mode): Int {
        // Cost and today targets share the "maximum today" title whatever the graph type. Only
        // live targets depend on it.
        if (listOf(Mode.COST, Mode.TODAY).contains(mode)) {
            return R.string.display_target_maximum_today
        }

        return when (source.graphType) {
            GraphType.TEMPERATURE -> R.string.display_target_temperature
            GraphType.HUMIDITY -> R.string.display_target_humidity
            else -> R.string.display_target_maximum_now
        }
    }

    @StringRes
    fun getFooterText(mode: DisplayComponentView? = null, type: GraphType? = null): Int {
        return when (mode) {
            DisplayComponentView.USAGE_LIVE_OR_TODAY -> R.string.display_auto_footer
            DisplayComponentView.USAGE_LIVE -> {
                when (type) {
                    GraphType.TEMPERATURE -> R.string.display_temperature_footer
                    GraphType.HUMIDITY -> R.string.display_humidity_footer
                    GraphType.BATTERY -> R.string.display_battery_footer
                    else -> R.string.display_now_footer
                }
            }
            DisplayComponentView.COSTS_TODAY -> R.string.display_cost_footer
            DisplayComponentView.USAGE_TODAY -> R.string.display_today_footer
            else -> R.string.empty
        }
    }

    protected abstract fun loadComponent(component: DisplayComponent)

    suspend fun commitComponent(component: DisplayComponentData) {
        // The input has a single today field. In COSTS_TODAY it carries costsTarget; in every
        // other mode it carries todayTarget. For example, a USAGE_TODAY component with todayTarget
        // 5.0 sends "5.0".
        val costsTarget = if (component.displayMode == DisplayComponentView.COSTS_TODAY) {
            component.costsTarget
        } else {
            component.todayTarget
        }

        val input = DisplayComponentInput(
            componentIdentifier = component.identifier,
            sourceIdentifier = Optional.present(component.source?.identifier),
            view = Optional.presentIfNotNull(component.displayMode),
            targetValueLive = Optional.presentIfNotNull(component.liveTarget?.toString()),
            targetValueToday = Optional.presentIfNotNull(costsTarget?.toString())
        )

        val result = GraphQLRepository.mutateDisplay(input)
        // The server's returned component, not the local copy, becomes the new state.
        loadComponent(result)
    }

    abstract suspend fun fetch()

    abstract suspend fun commit()

    private suspend fun GraphQLRepository.mutateDisplay(
        mutationInput: DisplayComponentInput
    ): DisplayComponent {
        // This throws if no current home id is stored.
        val storeId = App.instance?.storedPreferences?.currentHomeId!!

        val mutation = UpdateDisplayComponentMutation(
            mutationInput,
            storeId, displayIdentifier
        )

        // This throws if the response holds no displayComponent fragment.
        return performMutation(mutation).display.updateComponentSource.component.displayComponent()!!
    }
}

/*
 * Holds one display chip. fetch queries it by home, display identifier and index, builds its
 * DisplayComponentData and stores its possible sources. updateSource and commit then edit and save
 * it.
 */
package nl.daldevio.android.energy.settings.device.display.displayComponent

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.DisplayChipQuery
import nl.daldevio.android.energy.fragment.DisplayComponent
import nl.daldevio.android.energy.fragment.DisplayComponentSource
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.DisplayComponentView

class DisplayChipViewModel : DisplayComponentDetailsBaseViewModel() {

    lateinit var chip: DisplayComponentData
    var index = -1

    fun updateSource(selectedSource: DisplayComponentSource?) {
        chip.updateSource(selectedSource)
    }

    /**
     * Compares identifiers, so a null current source matches a null entry.
     */
    fun findSourceIndex(): Int {
        possibleSourcesForComponent.forEachIndexed { index, possible ->
            if (possible?.identifier == chip.source?.identifier) return index
        }
        return -1
    }

    override suspend fun fetch() {
        val result = queryDisplayChipDetails(GraphQLRepository,
            App.instance?.storedPreferences?.currentHomeId!!
        )
        // A missing home id or any missing level throws.
        val component = result.home!!.display!!.chip!!
        loadComponent(component)
        setPossibleSources(component.sources.map { it.source })
    }

    override fun loadComponent(component: DisplayComponent) {
        chip = DisplayComponentData(
            source = component.selectedSource,
            displayMode = component.mode,
            identifier = "chips/$index",
            todayTarget = if (component.mode == DisplayComponentView.COSTS_TODAY) {
                null
            } else {
                component.targetValueToday?.toDoubleOrNull()
            },
            liveTarget = component.targetValueLive?.toDoubleOrNull(),
            costsTarget = if (component.mode == DisplayComponentView.COSTS_TODAY) {
                component.targetValueToday?.toDoubleOrNull()
            } else {
                null
            },
            cache = targetCache,
        )
    }

    private suspend fun queryDisplayChipDetails(
        graphQLRepository: GraphQLRepository,
        currentHomeId: Int,
    ) = graphQLRepository.performQuery(
        DisplayChipQuery(
            homeId = currentHomeId,
            displayIdentifier = displayIdentifier,
            index = index
        )
    )

    override suspend fun commit() {
        commitComponent(chip)
    }
}

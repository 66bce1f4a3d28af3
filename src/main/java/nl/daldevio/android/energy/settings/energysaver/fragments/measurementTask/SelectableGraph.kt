/*
 * Immutable value pairing a graph's identifier and name with its type.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.measurementTask

import nl.daldevio.android.energy.type.GraphType

data class SelectableGraph(
    val identifier: String,
    val name: String,
    val type: GraphType
)

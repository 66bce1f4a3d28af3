/*
 * Serializable header data for a graph, with an optional costs text.
 */
package nl.daldevio.android.energy.home.graph

import java.io.Serializable

data class GraphHeaderApp(
    val isSingleValue: Boolean,
    val values: List<GraphHeaderValueApp>,
    val costs: String?
) : Serializable

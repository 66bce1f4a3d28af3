/*
 * Holds one graph header entry: an optional value, unit and arrow, plus a required color string.
 */
package nl.daldevio.android.energy.home.graph

import java.io.Serializable

import nl.daldevio.android.energy.type.GraphHeaderValueArrow

data class GraphHeaderValueApp(
    val value: String?,
    val unit: String?,
    val arrow: GraphHeaderValueArrow?,
    val color: String
) : Serializable

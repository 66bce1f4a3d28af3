/*
 * Copies graph header fragments into the app's own header types field by field, converting the
 * list of header values one element at a time.
 */
package nl.daldevio.android.energy.io.graphql.extensions

import nl.daldevio.android.energy.fragment.GraphHeader
import nl.daldevio.android.energy.fragment.GraphHeaderValue
import nl.daldevio.android.energy.home.graph.GraphHeaderApp
import nl.daldevio.android.energy.home.graph.GraphHeaderValueApp

/**
 * Fields pass through unchanged.
 */
fun GraphHeaderValue.toAppValues() = GraphHeaderValueApp(
    value = value,
    unit = unit,
    arrow = arrow,
    color = color
)

/**
 * Keeps list order and size; an empty list gives an empty list.
 */
fun List<GraphHeaderValue>.toAppValues() = map { it.toAppValues() }

fun GraphHeader.toGraphHeaderApp() = GraphHeaderApp(
    isSingleValue = isSingleValue,
    values = values.toAppValues(),
    costs = costs
)

/*
 * Holds one live reading as display strings: value, unit, arrow, color.
 */
package nl.daldevio.android.energy.home.graph

data class LiveData(
        val value: String?,
        val unit: String?,
        val arrow: String?,
        val color: String?)

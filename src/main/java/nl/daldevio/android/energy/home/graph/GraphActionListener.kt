/*
 * Callback contract for reporting a tap on a graph's full-screen button.
 */
package nl.daldevio.android.energy.home.graph

interface GraphActionListener {
    fun fullScreenButtonTapped(graphIdentifier: String)
}

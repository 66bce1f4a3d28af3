/*
 * Callback invoked with the API time string of a tapped graph bar.
 */
package nl.daldevio.android.energy.home.graph

interface BarTappedListener {
    fun onBarTapped(apiTime: String)
}

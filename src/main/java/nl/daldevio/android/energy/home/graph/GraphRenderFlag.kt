/*
 * Graph rendering flags, each paired with its string key.
 */
package nl.daldevio.android.energy.home.graph

enum class GraphRenderFlag(val value: String) {
    ThreePhases("three_phases")
}

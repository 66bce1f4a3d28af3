/*
 * Payloads that tell the graph list adapter which partial rebind a row needs.
 */
package nl.daldevio.android.energy.home.graph

enum class GraphListIncrementalUpdate {
    Loading,
    TotalsFetched,
    RefreshTotals
}

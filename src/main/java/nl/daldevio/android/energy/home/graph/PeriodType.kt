package nl.daldevio.android.energy.home.graph

/**
 * Types of periods covered by a graph.
 */
enum class PeriodType {
    /**
     * Constants run from the shortest period to the longest.
     */
    Now,
    Day,
    Week,
    Month,
    Year;
}

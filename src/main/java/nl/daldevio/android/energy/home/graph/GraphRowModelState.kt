package nl.daldevio.android.energy.home.graph

/**
 * Possible states of a graph row.
 * @property Initializing The row has just been created.
 * @property Loading The row is loading its data.
 * @property Rendering The row is rendering the graph.
 */
enum class GraphRowModelState {
    /**
     * Default state of a new GraphRowModel; state is mutable afterwards.
     */
    Initializing,
    Loading,
    Rendering
}

/*
 * Shows graph rows in a RecyclerView. updateItem or refreshTotals finds a row by identifier and
 * posts notifyItemChanged with a GraphListIncrementalUpdate payload. The partial bind then turns
 * that payload into a holder call. A full bind wires click handlers that look up the row's current
 * model when tapped. Notifications are posted through the attached RecyclerView, so updates before
 * onAttachedToRecyclerView change the data but redraw nothing.
 */
package nl.daldevio.android.energy.home.graph

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import nl.daldevio.android.energy.R

class GraphListRecyclerAdapter(
    var graphRows: List<GraphRowModel> = emptyList(),
    var listener: OnGraphClick? = null,
    var deviceToggleListener: GraphDeviceToggleListener? = null,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<GraphViewHolder>() {

    interface OnGraphClick {
        fun onGraphClicked(holder: GraphViewHolder, model: GraphRowModel)
        fun onIconClicked(holder: GraphViewHolder, model: GraphRowModel)
    }

    private var recyclerView: RecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GraphViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.graph_row, parent, false)
        return GraphViewHolder(v, lifecycleOwner, false)
    }

    override fun getItemCount(): Int {
        return graphRows.size
    }

    override fun onBindViewHolder(
        holder: GraphViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payloads means a full rebind.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else {
            // The holder gets the new model before the payload is handled, so showLoading,
            // refreshContent and updateHeader work on current data.
            holder.bindUpdatedModel(graphRows[position])
            payloads.forEach {
                Log.d("Adapter", "[$position] Received payload $it -> ${holder.identifier()}")
                // Payloads that are not GraphListIncrementalUpdate become null and are ignored.
                when (it as? GraphListIncrementalUpdate) {
                    GraphListIncrementalUpdate.Loading -> {
                        Log.d("Adapter", "[$position] Change to loading -> ${holder.identifier()}")
                        holder.showLoading()
                    }

                    GraphListIncrementalUpdate.TotalsFetched -> {
                        Log.d(
                            "Adapter",
                            "[$position] Start render process -> ${holder.identifier()}"
                        )
                        holder.refreshContent()
                    }

                    GraphListIncrementalUpdate.RefreshTotals -> {
                        Log.d("Adapter", "[$position] Refresh totals -> ${holder.identifier()}")
                        holder.updateHeader()
                    }

                    null -> {}
                }
            }

        }
    }

    override fun onBindViewHolder(holder: GraphViewHolder, position: Int) {
        holder.onBind(graphRows[position], deviceToggleListener)
        // When no listener is set, null is passed in place of a handler.
        holder.setGraphClickListener(listener?.let { clickListener ->
            object : GraphActionListener {
                override fun fullScreenButtonTapped(graphIdentifier: String) {
                    // The model is read at tap time from bindingAdapterPosition, so a moved row
                    // reports its current model. getOrNull drops taps while the position is
                    // NO_POSITION (-1).
                    graphRows.getOrNull(holder.bindingAdapterPosition)?.let { model ->
                        clickListener.onGraphClicked(holder, model)
                    }
                }
            }
        })

        holder.setResizeGraphHandler(listener?.let {
            View.OnClickListener {
                // The listener field is read again at tap time. A listener replaced after binding
                // is the one called, and a null one makes the tap do nothing.
                listener?.run {
                    graphRows.getOrNull(holder.bindingAdapterPosition)?.let { model ->
                        onIconClicked(holder, model)
                    }
                }
            }
        })
        // Like the resize handler, this handler also reports onIconClicked.
        holder.setClickHandler(listener?.let {
            View.OnClickListener {
                listener?.run {
                    graphRows.getOrNull(holder.bindingAdapterPosition)?.let { model ->
                        onIconClicked(holder, model)
                    }
                }
            }
        })
    }

    /**
     * An identifier not in the list does nothing. A model equal to the stored one sends no
     * notification.
     */
    fun updateItem(model: GraphRowModel) {
        Log.d("Adapter", "Start update view for ${model.identifier}")
        var option = GraphListIncrementalUpdate.Loading
        graphRows.indexOfFirst { it.identifier == model.identifier }.takeIf { it != -1 }
            ?.let { position ->
                var changed = false
                synchronized(graphRows) {
                    // A modified copy replaces the whole list instead of changing the list in
                    // place.
                    val rows = graphRows.toMutableList()
                    if (rows[position] != model) {
                        // A Loading model sends the Loading payload, so the holder shows its
                        // loading state. Any other state sends TotalsFetched, so the holder
                        // re-renders its content.
                        if (model.state == GraphRowModelState.Loading) {
                            Log.d(
                                "Adapter",
                                "[$position] ${model.identifier} Change to loading"
                            )
                            option = GraphListIncrementalUpdate.Loading
                        } else {
                            Log.d(
                                "Adapter",
                                "[$position] ${model.identifier} Reload all data"
                            )
                            option = GraphListIncrementalUpdate.TotalsFetched
                        }
                        rows[position] = model.copy()
                        graphRows = rows
                        changed = true
                    }
                }
                if (changed) {
                    // The position is taken before posting. The notification runs later on the
                    // RecyclerView's UI thread and is skipped when no RecyclerView is attached.
                    recyclerView?.post {
                        notifyItemChanged(position, option)
                    }
                }
            }

    }

    /**
     * Leaves the list unchanged and only asks the holder at that row to redraw its header through
     * updateHeader.
     */
    fun refreshTotals(identifier: String) {
        graphRows.indexOfFirst { it.identifier == identifier }.takeIf { it != -1 }
            ?.let { position ->
                recyclerView?.post {
                    notifyItemChanged(position, GraphListIncrementalUpdate.RefreshTotals)
                }
            }
    }

    override fun onViewRecycled(holder: GraphViewHolder) {
        super.onViewRecycled(holder)
        // The holder is cleaned up after the adapter's default recycle work.
        holder.prepareToBeRecycled()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so updateItem and refreshTotals have a view to post their notifications to.
        this.recyclerView = recyclerView
    }
}

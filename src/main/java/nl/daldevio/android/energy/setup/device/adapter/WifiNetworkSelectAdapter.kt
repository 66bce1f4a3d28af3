/*
 * Lists scanned Wi-Fi networks in a RecyclerView with one extra trailing row for joining a hidden
 * network. Each position below the list size binds a scan result and the network callback. The
 * position equal to the size binds the hidden-network row and its own callback.
 */
package nl.daldevio.android.energy.setup.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nl.daldevio.android.energy.R
import nl.daldevio.android.wifidevices.setup.models.WiFiScanResult

class WifiNetworkSelectAdapter(
    private val context: Context,
    private var wifiNetworkList: List<WiFiScanResult> = emptyList(),
    private var onWiFiSelected: (WiFiScanResult) -> Unit,
    private var onHiddenSelected: () -> Unit
) : RecyclerView.Adapter<WifiNetworkSelectViewHolder>() {
    companion object {
        private val TAG = "WifiNetworkSelectAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiNetworkSelectViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_row_wifi_network, parent, false)
        return WifiNetworkSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: WifiNetworkSelectViewHolder, position: Int) {
        // With three networks, the item count is four and position 3 is the hidden row. An empty
        // list still shows that one row.
        if (position == wifiNetworkList.size) {
            holder.updateHidden(onHiddenSelected)
        } else {
            holder.update(wifiNetworkList[position], onWiFiSelected)
        }
    }

    override fun getItemCount(): Int {
        return wifiNetworkList.size + 1
    }

    /**
     * Update the whole list.
     */
    fun updateWiFiList(list: List<WiFiScanResult>) {
        // toList takes a snapshot, so later changes by the caller don't alter the rows until this
        // method runs again.
        wifiNetworkList = list.toList()
        // This redraws every row, including the trailing hidden-network row.
        notifyDataSetChanged()
    }
}

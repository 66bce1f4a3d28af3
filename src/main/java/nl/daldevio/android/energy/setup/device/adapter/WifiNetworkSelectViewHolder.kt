/*
 * Fills one Wi-Fi list row in one of two modes. update shows a scanned network with a signal icon,
 * arrow and divider, and updateHidden turns the row into an add entry for a hidden network.
 * Because rows are recycled, each mode sets every visibility that the other mode changes.
 */
package nl.daldevio.android.energy.setup.device.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import nl.daldevio.android.energy.R
import nl.daldevio.android.wifidevices.setup.models.WiFiScanResult

class WifiNetworkSelectViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
    private val name: TextView = view.findViewById(R.id.wifiNetworkName)
    private val icon: ImageView = view.findViewById(R.id.wifiNetworkIcon)
    private val addIcon: ImageView = view.findViewById(R.id.addIcon)
    /**
     * icon and wifiIcon both look up R.id.wifiNetworkIcon, so they refer to the same view.
     */
    private val wifiIcon: ImageView = view.findViewById(R.id.wifiNetworkIcon)
    private val rightArrow: ImageView = view.findViewById(R.id.rightArrow)
    private val divider: View = view.findViewById(R.id.divider)

    fun update(wifiNetwork: WiFiScanResult, onClickListener: ((WiFiScanResult) -> Unit)) {
        view.setOnClickListener { onClickListener(wifiNetwork) }

        addIcon.visibility = View.GONE

        name.text = wifiNetwork.id
        // Signal strength picks one of three icons: 70 gives strong, 40 gives average, and 32 or
        // below gives weak.
        when {
            wifiNetwork.signal_strength >= 66 ->
                icon.setImageResource(R.drawable.ic_wifi_strong)
            wifiNetwork.signal_strength >= 33 ->
                icon.setImageResource(R.drawable.ic_wifi_average)
            else ->
                icon.setImageResource(R.drawable.ic_wifi_weak)
        }

        wifiIcon.visibility = View.VISIBLE
        rightArrow.visibility = View.VISIBLE
        divider.visibility = View.VISIBLE
    }

    fun updateHidden(listener: () -> Unit) {
        view.setOnClickListener { listener() }

        addIcon.visibility = View.VISIBLE
        name.setText(R.string.setup_device_connect_to_hidden_network)

        wifiIcon.visibility = View.GONE
        rightArrow.visibility = View.GONE
        divider.visibility = View.GONE
        // Resource id 0 clears the image, removing any signal icon left from an earlier network.
        icon.setImageResource(0)
    }

}

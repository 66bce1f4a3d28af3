/*
 * Forwards a toggle switch change to the holder's listener, tagged with the bound device's
 * identifier.
 */
package nl.daldevio.android.energy.home.graph

import nl.daldevio.android.hw.ui.view.toggle.OnToggleListener
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice

class GraphViewHolderToggleListener(
    private val holder: GraphViewHolder,
    private val device: AbstractWiFiDevice<*>
) :
    OnToggleListener {
    override fun onToggle(isChecked: Boolean) {
        // Ignored when the holder has no listener set.
        holder.toggleListener?.didTogglePowerState(device.identifier, isChecked)
    }
}

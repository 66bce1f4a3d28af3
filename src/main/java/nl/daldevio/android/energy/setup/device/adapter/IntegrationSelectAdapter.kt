/*
 * Shows each device of one HomeConnectDevice as a checkable row and keeps the checked entries in
 * selectedDevice. A row is drawn checked when some selected entry shares its identifier.
 * selectItem and deleteItem change that list and then redraw every row. All rows share one click
 * listener, which tells rows apart by the view tag that the holder sets.
 */
package nl.daldevio.android.energy.setup.device.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nl.daldevio.android.energy.R

class IntegrationSelectAdapter(
    var deviceList: HomeConnectDevice,
    var selectedDevice: MutableList<AvailableDevices> = mutableListOf(),
    var onClickListener: View.OnClickListener
) : RecyclerView.Adapter<IntegrationSelectViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntegrationSelectViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_integration_row, parent, false)
        return IntegrationSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: IntegrationSelectViewHolder, position: Int) {
        val name = deviceList.availableDevices[position].name
        // Matching on identifier rather than equality keeps a row checked even when the selected
        // copy differs in other fields, such as isOnline.
        holder.update(name, selectedDevice.firstOrNull { it.identifier == deviceList.availableDevices[position].identifier }!= null, onClickListener)
    }

    override fun getItemCount(): Int {
        return deviceList.availableDevices.size
    }

    fun updateItemList(items: List<AvailableDevices>) {
        notifyDataSetChanged()
    }

    fun isSelected(item: AvailableDevices): Boolean {
        // Uses data-class equals across every field, unlike the identifier match in
        // onBindViewHolder.
        return  selectedDevice.firstOrNull { it == item } != null
    }

    fun selectItem(item: AvailableDevices) {
        selectedDevice.add(item)
        notifyDataSetChanged()
    }

    fun deleteItem(item: AvailableDevices) {
        // remove drops only the first equal entry, so a device added twice stays selected after
        // one delete.
        selectedDevice.remove(item)
        notifyDataSetChanged()
    }

    companion object {
        private val TAG = IntegrationSelectAdapter::class.java.simpleName
    }
}

/*
 * Binds device-type choice cells for a multi-view adapter: canBindData claims ViewModel items,
 * createViewHolder inflates the grid cell, and bindViewHolder copies the type's name, optional
 * description, device image and Energy Plus badge into that cell. Clicks on the cell go to the
 * item's onSelect callback.
 */
package nl.daldevio.android.energy.setup.device.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.model.AddDeviceType

class SelectDeviceButtonBinder :
    ItemBinder<SelectDeviceButtonBinder.ViewModel, SelectDeviceButtonBinder.ViewHolder>() {
    /**
     * description is an optional string resource id, and the description view is hidden when it is
     * null.
     */
    data class ViewModel(val type: AddDeviceType, val description: Int? = null, val onSelect: (AddDeviceType) -> Unit)

    override fun canBindData(item: Any?): Boolean {
        return item is ViewModel
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = inflate(parent, R.layout.grid_select_device)
        return ViewHolder(view)
    }

    override fun bindViewHolder(holder: ViewHolder?, item: ViewModel?) {
        holder ?: return

        // The listener captures this item, so a recycled holder reports the type it was last bound
        // to. With a null item, clicking does nothing.
        holder.itemView.setOnClickListener {
            item?.onSelect?.invoke(item.type)
        }

        // A null item or missing field falls back to placeholder resources, so a recycled cell
        // never keeps text or images from its earlier item.
        holder.name.setText(item?.type?.displayName ?: R.string.empty)
        holder.description.visibility = if (item?.description != null) View.VISIBLE else View.GONE
        holder.description.setText(item?.description ?: R.string.empty)
        holder.icon.setImageResource(item?.type?.images?.device ?: R.drawable.empty)
        // The badge shows only when requiresEnergyPlus is exactly true, so null counts as false.
        holder.energyPlus.visibility = if (item?.type?.requiresEnergyPlus == true) View.VISIBLE else View.GONE
    }

    class ViewHolder(itemView: View) : ItemViewHolder<ViewModel>(itemView) {
        val name: TextView = itemView.findViewById(R.id.deviceName)
        val description: TextView = itemView.findViewById(R.id.description)
        val icon: ImageView = itemView.findViewById(R.id.deviceIcon)
        val energyPlus: ImageView = itemView.findViewById(R.id.energyPlus)
    }
}

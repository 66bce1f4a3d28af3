/*
 * Binds section headers for the same multi-view adapter. Each ViewModel holds only a string
 * resource id, which bindViewHolder sets on the inflated row's title.
 */
package nl.daldevio.android.energy.setup.device.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes

import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

import nl.daldevio.android.energy.R

class SelectDeviceHeaderBinder :
    ItemBinder<SelectDeviceHeaderBinder.ViewModel, SelectDeviceHeaderBinder.ViewHolder>() {

    data class ViewModel(@StringRes val titleRes: Int)

    override fun canBindData(item: Any?): Boolean = item is ViewModel

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = inflate(parent, R.layout.list_row_background_text)
        return ViewHolder(view)
    }

    override fun bindViewHolder(holder: ViewHolder?, item: ViewModel?) {
        // A null holder or item leaves the row untouched, so a recycled row keeps its previous
        // title.
        if (holder == null || item == null) return
        holder.title.setText(item.titleRes)
    }

    class ViewHolder(itemView: View) : ItemViewHolder<ViewModel>(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
    }
}

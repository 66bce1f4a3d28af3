/*
 * Lets a multi-view adapter show HwFooterModel rows. canBindData claims footer models,
 * createViewHolder inflates the footer layout, and bindViewHolder writes the model's text into
 * that layout's root view.
 */
package nl.daldevio.android.hw.ui.view.section.row.footer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.hw.ui.view.setText

class HwFooterBinder : ItemBinder<HwFooterModel, HwFooterBinder.SectionFooterHolder>() {

    val TAG = HwFooterBinder::class.simpleName

    override fun canBindData(item: Any?): Boolean {
        return item is HwFooterModel
    }

    override fun createViewHolder(parent: ViewGroup): SectionFooterHolder {
        val view = inflate(parent, R.layout.section_footer_layout)
        return SectionFooterHolder(view)
    }

    override fun bindViewHolder(holder: SectionFooterHolder?, item: HwFooterModel?) {
        // Binding is skipped when either argument is null or the layout root is not a TextView, so
        // the view keeps whatever text it last showed.
        if (holder ==  null || item == null || holder.itemView !is TextView) {
            return
        }
        (holder.itemView as? TextView)?.let {
            it.setText(item.titleRes, item.title)
        }
    }


    class SectionFooterHolder(itemView: View) : ItemViewHolder<HwFooterModel>(itemView)
}

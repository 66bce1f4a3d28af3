package nl.daldevio.android.hw.ui.view.section

import android.content.Context
import mva3.adapter.ItemBinder
import mva3.adapter.MultiViewAdapter
import mva3.adapter.Section

/**
 * Supplies the sections of a [SectionAdapter] (and the binders they need beyond the standard
 * ones) when the adapter is not given its sections directly. [T] is the type of the rows it makes.
 */
interface SectionProvider<T> {
    fun getCustomBinders(): Array<out ItemBinder<*, *>>

    fun getSections(adapter: MultiViewAdapter, context: Context): List<Section>
}

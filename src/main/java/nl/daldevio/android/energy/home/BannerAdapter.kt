/*
 * Shows banners in a RecyclerView, with each banner in its own single-row section and
 * swipe-to-delete. The init block registers a swipeable banner binder decorated by
 * HwListDecorator. Attaching to a RecyclerView adds the item decoration and hooks up the touch
 * helper.
 */
package nl.daldevio.android.energy.home

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import nl.daldevio.android.energy.R
import nl.daldevio.android.hw.ui.view.section.HwListDecorator
import nl.daldevio.android.hw.ui.view.section.SwipeToDeleteCallback
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.swipeable.SwipeableBannerBinder

class BannerAdapter(val context: Context) : MultiViewAdapter() {
    init {
        registerItemBinders(SwipeableBannerBinder().apply {
            addDecorator(HwListDecorator(this@BannerAdapter, context))
        })
    }

    private var recyclerView: RecyclerView? = null

    /**
     * Both the decoration and the touch helper are added here, so swiping only works once the
     * adapter has been attached to a list.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addItemDecoration(itemDecoration)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * A new section is made for each call, so two banners end up as two separate one-row sections.
     */
    internal fun addBanner(banner: RowModel) {
        val section = ListSection<RowModel>()
        section.add(banner)
        addSection(section)
    }

    /**
     * Lazy, so the bin drawable is only loaded on first use, normally when the adapter is
     * attached.
     */
    private val _itemTouchHelper by lazy {
        ItemTouchHelper(
            SwipeToDeleteCallback(
                this,
                AppCompatResources.getDrawable(context, R.drawable.ic_bin)
            )
        )
    }

    override fun getItemTouchHelper(): ItemTouchHelper = _itemTouchHelper
}

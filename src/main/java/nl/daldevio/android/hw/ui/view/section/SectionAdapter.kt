/*
 * Builds a MultiViewAdapter for sectioned lists. It registers the header, row and footer binders,
 * each with its own HwListDecorator, and registers the button-section binder with a plain
 * HwDecorator. Sections come from the constructor or, when none are passed, from a SectionProvider
 * that can also add binders. Decorations take effect once a RecyclerView attaches this adapter.
 */
package nl.daldevio.android.hw.ui.view.section

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import mva3.adapter.ItemBinder
import mva3.adapter.MultiViewAdapter
import mva3.adapter.Section
import nl.daldevio.android.hw.ui.view.section.row.DefaultRowBinder
import nl.daldevio.android.hw.ui.view.section.row.description.DescriptionRowBinder
import nl.daldevio.android.hw.ui.view.section.row.editable.EditableRowBinder
import nl.daldevio.android.hw.ui.view.section.row.editableDigit.EditableDigitRowBinder
import nl.daldevio.android.hw.ui.view.section.row.footer.HwFooterBinder
import nl.daldevio.android.hw.ui.view.section.row.header.HwHeaderBinder
import nl.daldevio.android.hw.ui.view.section.row.rowLargeIcon.HwLargeIconRowBinder
import nl.daldevio.android.hw.ui.view.section.row.weekday.WeekdayPickerRowBinder
import nl.daldevio.android.hw.ui.view.section.section.button.HwButtonSectionBinder

class SectionAdapter(
    val context: Context,
    private var sections: List<Section>? = null,
    private val sectionProvider: SectionProvider<*>? = null
) :
    MultiViewAdapter() {
    init {

        registerBindersWithListDecorator(
            HwHeaderBinder(),
            DefaultRowBinder(),
            EditableDigitRowBinder(),
            EditableRowBinder(),
            HwLargeIconRowBinder(),
            WeekdayPickerRowBinder(),
            DescriptionRowBinder(),
            HwFooterBinder()
        )

        HwButtonSectionBinder().also { b ->
            b.addDecorator(HwDecorator(this@SectionAdapter, context))
            registerItemBinders(b)
        }

        // The provider is consulted only when no sections were passed. Its custom binders are
        // registered before getSections is called with this adapter.
        if (sections == null && sectionProvider != null) {
            registerItemBinders(*sectionProvider.getCustomBinders())
            sections = sectionProvider.getSections(this, context)
        }

        sections?.forEach {
            addSection(it)
        }


    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The binders' decorators are driven through this adapter's itemDecoration. Spacing,
        // backgrounds and dividers therefore depend on adding it here.
        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * Each binder gets a fresh HwListDecorator before registration.
     */
    fun registerBindersWithListDecorator(vararg binders: ItemBinder<*, *>) {
        binders.forEach {
            it.addDecorator(HwListDecorator(this@SectionAdapter, context))
        }
        super.registerItemBinders(*binders)
    }
}

package nl.daldevio.android.hw.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mva3.adapter.Section
import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.hw.ui.view.section.SectionAdapter

/**
 * Definitie voor een algemene Activity welke uitgevoegd is voor het navigeren door het object
 * model. De template parameterisatie is voor het [SectionAdapter] welke aan deze [RecyclerView]
 * gekoppeld wordt.
 */
abstract class HWCenteredToolbarListActivity<T : SectionAdapter> : HWCenteredToolbarActivity() {

    lateinit var list: RecyclerView
    lateinit var adapter: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // adapter and list are lateinit, so calling reloadSections before this onCreate has run
        // throws.
        adapter = getSectionAdapter()
        list = findViewById(R.id.list)

        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    /**
     * Overschrijft de layout voor een RecyclerView
     */
    override fun getBaseContentLayoutRes() = R.layout.activity_centered_toolbar_list

    /**
     * Verkrijg een [SectionAdapter] instance voor gebruik bij de view zelf
     */
    abstract fun getSectionAdapter(): T

    /**
     * Overnieuw laden van alle [Section]'s in de lijst en deze opnieuw afbeelden op het scherm.
     *
     * @param animated Verhindert het vernieuwen van het scherm.
     */
    open fun reloadSections(animated: Boolean = false) {
        // Sections are rebuilt from getSections on every call and are never merged with the
        // previous ones.
        adapter.removeAllSections()
        getSections().forEach {
            adapter.addSection(it)
        }

        // With animated set to true, no refresh is issued here, and the caller is responsible for
        // notifying the adapter.
        if (!animated) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Verkrijg de entiteiten voor deze widget
     */
    abstract fun getSections(): List<Section>

}

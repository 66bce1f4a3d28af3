@file:JvmName("HWCenteredToolbarListActivityKt")

package nl.daldevio.android.hw.ui.activity

import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.hw.ui.view.section.row.RowModel

/**
 * [addSectionFromList] is een eenvoudige extensiemethode welke een [Section] toevoegd aan
 * de lijst op basis van een lijst van [RowModel], mits deze niet null of leeg is.
 *
 * @receiver Het [MutableList] welke de [Section] instanties bevat.
 * @param rowModels Een lijst van [RowModel] instanties.
 */
fun MutableList<Section>.addSectionFromList(rowModels: List<RowModel>?) {
    // A null or empty list adds nothing, so no empty section ends up in the list.
    if (!rowModels.isNullOrEmpty()) {
        add(rowModels.asListSection())
    }
}

/**
 * Converteer een lijst van [RowModel] naar een [ListSection].
 *
 * @receiver Lijst van [RowModel] modellen.
 * @returns [ListSection].
 */
fun List<RowModel>.asListSection(): ListSection<RowModel> {
    // A new section is created on every call. The single-row overload below wraps its row as a
    // one-row list.
    val section = ListSection<RowModel>()
    section.addAll(this)
    return section
}

/**
 * Converteer een [RowModel] naar een [ListSection].
 *
 * @receiver Een [RowModel] instantie.
 * @returns [ListSection].
 */
fun RowModel.asListSection(): ListSection<RowModel> = listOf(this).asListSection()

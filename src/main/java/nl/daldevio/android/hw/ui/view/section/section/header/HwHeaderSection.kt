package nl.daldevio.android.hw.ui.view.section.section.header

import mva3.adapter.HeaderSection
import nl.daldevio.android.hw.ui.view.section.row.header.HwHeaderModel

/**
 * A section that starts with a header row ([HwHeaderModel]); the rows below it are the sections
 * added with addSection. The title is given as text or as a string resource; [title] and
 * [headerTitle] take either. The other names are the ones callers use for the same title or icon.
 */
class HwHeaderSection(
    title: Any? = null,
    titleRes: Int? = null,
    icon: Int? = null,
    iconRes: Int? = null,
    headerTitle: Any? = null,
    headerRes: Int? = null,
    headerTitleRes: Int? = null,
    headerTitleId: Int? = null,
    titleId: Int? = null,
    header: Int? = null,
    rowId: Int? = null,
    section_title: Int? = null,
    text: String? = null,
    headerIcon: Int? = null,
    iconId: Int? = null
) : HeaderSection<HwHeaderModel>(
    HwHeaderModel(
        title = (title ?: headerTitle ?: text) as? String,
        titleRes = titleRes ?: title as? Int ?: headerTitle as? Int ?: headerRes ?: headerTitleRes
            ?: headerTitleId ?: titleId ?: header ?: rowId ?: section_title,
        drawableRes = icon ?: iconRes ?: headerIcon ?: iconId
    )
)

package nl.daldevio.android.hw.ui.view.section.section.header

import mva3.adapter.HeaderSection
import nl.daldevio.android.hw.ui.view.section.row.header.HwHeaderModel

/**
 * A section that starts with a header row ([HwHeaderModel]); the rows below it are the sections
 * added with addSection. The title is given as text or as a string resource.
 */
class HwHeaderSection(
    title: String? = null,
    titleRes: Int? = null,
    iconRes: Int? = null
) : HeaderSection<HwHeaderModel>(HwHeaderModel(title = title, titleRes = titleRes, drawableRes = iconRes))

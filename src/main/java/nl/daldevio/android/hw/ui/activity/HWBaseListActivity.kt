package nl.daldevio.android.hw.ui.activity

import nl.daldevio.android.hw.ui.view.section.SectionAdapter

/**
 * Standaard lijst-activity met een gecentreerde toolbar, waarvan de lijst getoond wordt via een
 * [SectionAdapter]. Subklassen leveren de adapter ([getSectionAdapter]) en de secties
 * ([getSections]) en roepen [reloadSections] aan als de inhoud wijzigt.
 */
abstract class HWBaseListActivity : HWCenteredToolbarListActivity<SectionAdapter>()

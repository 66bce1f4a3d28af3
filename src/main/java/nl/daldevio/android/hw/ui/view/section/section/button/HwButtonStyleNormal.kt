/*
 * Default style, taking its text colour from the theme's normal button attribute; the binder also
 * uses it as its fallback.
 */
package nl.daldevio.android.hw.ui.view.section.section.button

import nl.daldevio.android.hw.ui.R

class HwButtonStyleNormal : HwButtonStyle(textColorAttribute = R.attr.hw_button_text_color_normal)

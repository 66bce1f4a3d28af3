/*
 * Style taking its text colour from the theme's destructive button attribute.
 */
package nl.daldevio.android.hw.ui.view.section.section.button

import nl.daldevio.android.hw.ui.R

class HwButtonStyleDestructive : HwButtonStyle(textColorAttribute = R.attr.hw_button_text_color_destructive)

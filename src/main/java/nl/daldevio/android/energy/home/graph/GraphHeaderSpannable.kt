/*
 * Builds the styled header text for a graph from the header's values. For each value it appends an
 * optional tinted icon, then the value text, then the unit text. Value and unit each sit inside a
 * color span and a text appearance span. The values are joined with no separator. The fullscreen
 * flag picks the style variants and is passed on to the icon drawing.
 */
package nl.daldevio.android.energy.home.graph

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan

import androidx.core.text.inSpans

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.util.appendTintedDrawable
import nl.daldevio.android.energy.util.string.hexToColor

fun GraphHeaderApp.toSpannable(context: Context, fullscreen: Boolean = false): Spannable {
    val sb = SpannableStringBuilder()
    this.values.forEachIndexed { index, value ->
        val color = value.color.hexToColor(context)

        // Add the icon if present
        value.iconRes(context)?.also { slot ->
            sb.appendTintedDrawable(slot, color, fullscreen)
        }

        value.value?.also { valueText ->
            val textAppearance = if (isSingleValue && !fullscreen) {
                R.style.EnergyTheme_Text_Graphs_Totals_Value
            } else {
                R.style.EnergyTheme_Text_Graphs_Totals_Value_Fullscreen
            }
            // The color span is the outer span and the appearance span the inner one, so both
            // cover exactly the appended value text.
            sb
                .inSpans(ForegroundColorSpan(color)) {
                    inSpans(TextAppearanceSpan(context, textAppearance)) {
                        append(valueText)
                    }
                }
        }

        val unitStyle = if (fullscreen) {
            R.style.EnergyTheme_Text_Graphs_Totals_Unit_Fullscreen
        } else {
            R.style.EnergyTheme_Text_Graphs_Totals_Unit
        }

        // A null unit appends nothing, so a value can end up without a unit.
        value.unit?.also { unitText ->
            sb
                .inSpans(ForegroundColorSpan(color)) {
                    inSpans(TextAppearanceSpan(context, unitStyle)) {
                        append(unitText)
                    }
                }
        }
    }

    // Returns a SpannableString built from the builder's text and spans, not the builder itself.
    return SpannableString.valueOf(sb)
}

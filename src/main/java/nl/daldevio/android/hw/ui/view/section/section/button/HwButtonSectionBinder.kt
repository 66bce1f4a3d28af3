/*
 * Renders an HwButtonModel into a TextView inflated from the button section layout, taking
 * background and text colour from the model's style. Text colour goes through a chain: the style's
 * colour, then the normal style's theme attribute, then an exception.
 */
package nl.daldevio.android.hw.ui.view.section.section.button

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.hw.ui.view.setText

class HwButtonSectionBinder : ItemBinder<HwButtonModel, HwButtonSectionBinder.ButtonSectionHolder>() {

    override fun createViewHolder(parent: ViewGroup) = ButtonSectionHolder(inflate(parent, R.layout.section_button))

    override fun bindViewHolder(holder: ButtonSectionHolder, item: HwButtonModel) {
        val style = item.buttonStyle
        val context = holder.itemView.context
        // A style with a null background, which HwButtonStyleCustom allows, gets the section
        // background.
        val drawable = AppCompatResources.getDrawable(
                context,
                style.background ?: R.drawable.section_background
        )
        // If a style names an attribute the theme cannot resolve, getColor returns null without
        // trying its colour resource, so the normal attribute is tried next.
        val textColor = getColor(style.textColorAttribute, style.textColorRes, context)
                ?: attrToColor(HwButtonStyleNormal().textColorAttribute, context)
                ?: throw IllegalArgumentException("Unable to resolve button color! attr=${style.textColorAttribute}, res=${style.textColorRes}, fallback=${HwButtonStyleNormal().textColorAttribute}")

        holder.itemView.apply {
            this as TextView
            background = drawable
            setText(item.titleRes, item.title)
            setTextColor(textColor)
            // A null listener from the model clears any listener left on a recycled view.
            setOnClickListener(item.onClickListener)
        }
    }

    override fun canBindData(item: Any?) = item is HwButtonModel

    class ButtonSectionHolder(itemView: View) : ItemViewHolder<HwButtonModel>(itemView)

}

// The colour resource is only used when no attribute is given.
private fun getColor(@AttrRes colorAttributeRes: Int?, @ColorRes colorRes: Int?, context: Context): Int? = if (colorAttributeRes != null) attrToColor(colorAttributeRes, context) else colorRes?.let { ContextCompat.getColor(context, it) }

/**
 * Gives the attribute's resolved data, or null when the attribute is null or the theme cannot
 * resolve it; references are followed to their final value.
 */
private fun attrToColor(attribute: Int?, context: Context): Int? {
    val value = TypedValue()
    if (attribute?.let { context.theme.resolveAttribute(it, value, true) } == true) {
        return value.data
    }

    return null
}

/*
 * Supplies the rows of a single-choice alert dialog. Each row is inflated from the single-choice
 * item layout that the theme's alert dialog style names, and it shows the item string, with an
 * inline icon in front when icons are given. The position doubles as the item ID, so the index the
 * dialog reports is the list index.
 */
package nl.daldevio.android.energy.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.R
import androidx.core.content.res.ResourcesCompat

class ListSelectionDialogAdapter(private val context: Context, private val items: List<String>, private val icons: List<Int>? = null) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView

        // Style lookup, inflation and text colour run only for new views; recycled views keep the
        // colour they were given.
        if (view == null) {
            // Styled attributes must be recycled once the layout ID is read.
            val styledAttributes = context.obtainStyledAttributes(null, R.styleable.AlertDialog, nl.daldevio.android.energy.R.attr.alertDialogStyle, 0)
            val layout = styledAttributes.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0)
            styledAttributes.recycle()
            view = LayoutInflater.from(context).inflate(layout, parent, false)
            val typedValue = TypedValue()
            context.theme.resolveAttribute(nl.daldevio.android.energy.R.attr.hw_text_color_primary, typedValue, true)
            view.findViewById<TextView>(android.R.id.text1)?.setTextColor(ResourcesCompat.getColor(context.resources, typedValue.resourceId, null))
        }

        val sb = SpannableStringBuilder(getItem(position))

        // Icons are read by the same position, so the icon list needs at least as many entries as
        // items.
        icons?.let {
            val span = ImageSpan(context, icons[position] ?: nl.daldevio.android.energy.R.drawable.empty)
            // The first of the three tabs is covered by the image span, and the other two space
            // the icon from the text.
            sb.insert(0, "\t\t\t")
            sb.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        view.findViewById<TextView>(android.R.id.text1)?.text = sb
        return view
    }
}

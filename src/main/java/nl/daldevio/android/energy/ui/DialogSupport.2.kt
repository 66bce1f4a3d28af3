package nl.daldevio.android.energy.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import nl.daldevio.android.energy.R
import nl.daldevio.android.homemanager.objectMapper

/**
 * Forwards to DialogSupport's showDialog, adapting each View listener to a lambda. The view passed
 * is the fragment's current root view, which is null before onCreateView and after onDestroyView.
 */
@Deprecated(message = "No longer available for fragments", replaceWith = ReplaceWith("Activity.showDialog(...)"))
fun <T> T.showDialog(title: String?,
                     message: String?,
                     positive: String?,
                     negative: String?,
                     positiveButton: View.OnClickListener?,
                     negativeButton: View.OnClickListener?) where T: Fragment, T:DialogSupport {
    showDialog(
        title,
        message,
        positive,
        negative,
        {positiveButton?.onClick(view)},
        {negativeButton?.onClick(view)}
    )
}

/**
 * Resource-id variant of the overload above, with the same forwarding and the same null root view
 * outside the view lifecycle.
 */
@Deprecated(message = "No longer available for fragments", replaceWith = ReplaceWith("Activity.showDialog(...)"))
fun <T> T.showDialog(title: Int?,
                     message: Int?,
                     positive: Int?,
                     negative: Int?,
                     positiveButton: View.OnClickListener?,
                     negativeButton: View.OnClickListener?) where T: Fragment, T:DialogSupport {
    showDialog(
        title,
        message,
        positive,
        negative,
        {positiveButton?.onClick(view)},
        {negativeButton?.onClick(view)}
    )
}

/**
 * Shows data as indented JSON in selectable monospace text, with a button to share the same string
 * as plain text.
 */
fun showJsonDebugDialog(title: String, data: Any, context: Context) {

    val json = objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(data)

    val tv = TextView(context)
    tv.text = json
    tv.textSize = 12f
    tv.typeface = Typeface.MONOSPACE
    tv.setPadding(32, 32, 32, 32)
    tv.setTextIsSelectable(true)
    // Long JSON lines scroll sideways instead of wrapping. Vertical scrolling comes from the
    // scrollable custom view.
    tv.isHorizontallyScrolling = true

    MaterialDialog(context).show {
        title(text = title)
        customView(view = tv, scrollable = true)
        negativeButton(text = context.getString(R.string.share)) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, json)
            context.startActivity(Intent.createChooser(intent, title))
        }
        // The empty callback leaves the button with its default effect of dismissing the dialog.
        positiveButton(text = context.getString(R.string.close)) {}
    }
}

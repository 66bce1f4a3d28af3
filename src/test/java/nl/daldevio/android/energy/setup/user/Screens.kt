package nl.daldevio.android.energy.setup.user

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import nl.daldevio.android.energy.settings.tariffs.shownDialog
import nl.daldevio.android.energy.settings.tariffs.texts

/** Test support: the shown views of the dialog on top (if any) and of [this] activity. */
fun Activity.shownViews(): List<View> {
    fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    return (listOfNotNull(shownDialog()?.window?.decorView) + window.decorView).flatMap(::all).filter { it.isShown }
}

/** Whether the dialog on top or the screen shows [text] (or a text containing it). */
fun Activity.shows(text: String) = shownViews().any { v -> texts(v).any { it.isShown && it.text.contains(text) } }

/** Taps the shown view with [id], or the clickable view around the shown text [text]. */
fun Activity.tap(id: Int = View.NO_ID, text: String? = null) {
    val found = shownViews().filter { if (text != null) (it as? TextView)?.text?.toString() == text else it.id == id }
    var view = found.firstOrNull { it.isClickable } ?: found.first()
    while (!view.isClickable) view = view.parent as View
    view.performClick()
}

/** Types [text] into the shown field with [id] (a text field or a box around one). */
fun Activity.type(id: Int, text: String) =
    shownViews().first { it.id == id }.let { v -> if (v is EditText) v else texts(v).first { it is EditText } }.apply { requestFocus() }.setText(text)

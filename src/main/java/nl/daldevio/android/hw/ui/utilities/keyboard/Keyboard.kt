package nl.daldevio.android.hw.ui.utilities.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard of the window the view is in.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Hides the soft keyboard of the activity, whichever view has the focus.
 */
fun Activity.hideKeyboard() {
    (currentFocus ?: window?.decorView)?.hideKeyboard()
}

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard() ?: view?.hideKeyboard()
}

/**
 * Shows the soft keyboard for the view, which gets the focus. Does nothing for null.
 */
fun showKeyboard(view: View?) {
    view ?: return
    view.requestFocus()
    // Posted so the window has the focus when the keyboard is asked for.
    view.post {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Focuses the field, puts the cursor at the end of its text and shows the keyboard.
 */
fun EditText.focusAndShowKeyboard() {
    requestFocus()
    setSelection(text?.length ?: 0)
    showKeyboard(this)
}

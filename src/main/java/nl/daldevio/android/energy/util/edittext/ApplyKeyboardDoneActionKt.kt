package nl.daldevio.android.energy.util.edittext

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * Apply the provided [action] when an IME action on the keyboard with any of the provided [actionIds] is used.
 * The default actionId is [EditorInfo.IME_ACTION_DONE] (6)
 */
inline fun EditText.setKeyboardDoneAction(
    actionIds: IntArray = intArrayOf(EditorInfo.IME_ACTION_DONE),
    crossinline action: () -> Unit
) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionIds.contains(actionId)) {
            action()
            // Returning true marks the action as handled. Other action ids return false so the
            // default IME behaviour still applies.
            return@setOnEditorActionListener true
        }
        return@setOnEditorActionListener false
    }
}

@file:JvmName("ListSelectionDialogAdapterKt")

package nl.daldevio.android.energy.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import nl.daldevio.android.energy.R

/**
 * Creates an Alert dialog with System-style choices in DaldeVio Style
 * @param context application context
 * @param items the elements of the list
 * @param icons optional icons for each item
 * @param selectedItemIndex the index of the item which will be marked as selected
 * @param onSelectChoice Callback invoked with the choice index on choice selected
 */
fun openListSelectionDialog(@StringRes titleRes: Int,
                              context: Context,
                              items: List<String>,
                              selectedItemIndex: Int,
                              icons: List<Int>? = null,
                              onSelectChoice: (Int) -> Unit) {
    // Any selection runs the callback and then closes the dialog, so it needs no confirm button.
    val dialog = AlertDialog.Builder(context, R.style.HWAlertDialog)
    dialog.setTitle(titleRes)
    // Passing -1 as selectedItemIndex leaves no row checked.
    dialog.setSingleChoiceItems(ListSelectionDialogAdapter(context, items, icons), selectedItemIndex) { di, item ->
        onSelectChoice(item)
        di?.dismiss()
    }
    dialog.show()
}

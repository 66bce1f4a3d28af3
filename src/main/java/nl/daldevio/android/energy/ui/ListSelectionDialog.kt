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

/**
 * [openListSelectionDialog] with the names other callers use: the title as a string resource
 * ([titleRes], [titleId]) or as text, the items ([selectionStringOptions]), the selected index
 * ([selectedPosition], [initiallySelectedIndex]), the icons ([iconRes]) and the callback
 * ([onSelectionChanged], [onItemSelected], [selectedIndex]). Does nothing without a context.
 */
fun openListSelectionDialog(titleRes: Any? = null,
                            context: Context?,
                            items: List<String>? = null,
                            selectedItemIndex: Int? = null,
                            icons: List<Int>? = null,
                            titleId: Int? = null,
                            selectionStringOptions: List<String>? = null,
                            selectedPosition: Int? = null,
                            initiallySelectedIndex: Int? = null,
                            iconRes: List<Int>? = null,
                            onSelectionChanged: ((Int) -> Unit)? = null,
                            onItemSelected: ((Int) -> Unit)? = null,
                            selectedIndex: ((Int) -> Unit)? = null,
                            onSelectChoice: ((Int) -> Unit)? = null) {
    context ?: return
    val title = titleRes ?: titleId
    val choices = items ?: selectionStringOptions ?: emptyList()
    val index = selectedItemIndex ?: selectedPosition ?: initiallySelectedIndex ?: -1
    val onChoice = onSelectChoice ?: onSelectionChanged ?: onItemSelected ?: selectedIndex ?: {}
    if (title is Int) {
        openListSelectionDialog(title, context, choices, index, icons ?: iconRes, onChoice)
        return
    }
    val dialog = AlertDialog.Builder(context, R.style.HWAlertDialog)
    dialog.setTitle(title as? CharSequence)
    dialog.setSingleChoiceItems(ListSelectionDialogAdapter(context, choices, icons ?: iconRes), index) { di, item ->
        onChoice(item)
        di?.dismiss()
    }
    dialog.show()
}

/**
 * [openListSelectionDialog] with the names [options], [selectedIndex] and [function] for the items,
 * the selected index and the callback. Does nothing without a context.
 */
@JvmName("openListSelectionDialogWithOptions")
fun openListSelectionDialog(@StringRes titleRes: Int,
                            context: Context?,
                            options: List<String>,
                            selectedIndex: Int,
                            icons: List<Int>? = null,
                            function: (Int) -> Unit) {
    context ?: return
    openListSelectionDialog(titleRes, context, options, selectedIndex, icons, onSelectChoice = function)
}

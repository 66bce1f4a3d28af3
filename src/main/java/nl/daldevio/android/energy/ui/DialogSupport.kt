/*
 * Gives screens one reusable MaterialDialog for confirmation, error, loading and text-input
 * prompts, plus a standalone JSON viewer. Each public show method turns string resource ids or
 * texts into plain strings and ends in makeDialog. That method closes or replaces the shared
 * dialog where needed, resets its title, message and button listeners, and hides any button whose
 * label is null. The error helpers choose the button labels and build the title and message from
 * the throwable. showInputDialog also attaches an input field and checks its text with a validator
 * on each change.
 */
package nl.daldevio.android.energy.ui

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.input.getInputField
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.RequestError
import nl.daldevio.android.shared.context.AppContext
import android.content.Intent
import android.graphics.Typeface
import android.widget.TextView
import androidx.fragment.app.Fragment
import nl.daldevio.android.homemanager.objectMapper

/**
 * Implementers hold one dialog instance that every show call reconfigures and reuses while it is
 * not showing. So each setting must be reapplied or cleared on every build.
 */
interface DialogSupport {

    /**
     * Every show method configures this instance, and makeDialog and showInputDialog may replace
     * it with a new MaterialDialog, so implementers must let it be reassigned and must not keep an
     * older reference.
     */
    var dialog: MaterialDialog

    /**
     * Closes the dialog only while it is visible; when nothing is showing, the call does nothing.
     */
    fun dismissDialog() {
        if (dialog.isShowing)
            dialog.dismiss()
    }

    fun showDialog(
        @StringRes title: Int?,
        @StringRes message: Int?,
        @StringRes positive: Int?,
        @StringRes negative: Int?,
        positiveAction: ((MaterialDialog) -> Unit)? = null,
        negativeAction: ((MaterialDialog) -> Unit)? = null,
    ) {
        makeDialog(
            title,
            message,
            positive,
            negative,
            positiveAction,
            negativeAction
        ).show()
    }

    fun showDialog(
        title: String?,
        message: String?,
        positive: String?,
        negative: String?,
        positiveAction: ((MaterialDialog) -> Unit)? = null,
        negativeAction: ((MaterialDialog) -> Unit)? = null,
    ) {
        makeDialog(
            title,
            message,
            positive,
            negative,
            positiveAction,
            negativeAction
        ).show()
    }

    fun showErrorCloseDialog(
        title: String?,
        message: String?,
        positiveAction: ((MaterialDialog) -> Unit)? = null,
        negativeAction: ((MaterialDialog) -> Unit)? = null,
    ) {
        // Both labels are resolved strings and never null, so makeDialog hides neither button; the
        // negative one shows the R.string.empty text and still runs negativeAction.
        showDialog(
            title,
            message,
            AppContext.appContext.getString(R.string.close),
            AppContext.appContext.getString(R.string.empty),
            positiveAction,
            negativeAction
        )
    }

    /**
     * Show Error Dialog with option to retry or cancel. Will dismiss dialog on any action.
     */
    fun showErrorRetryDialog(
        @StringRes title: Int?,
        @StringRes message: Int?,
        positiveAction: ((MaterialDialog) -> Unit)? = null,
        negativeAction: ((MaterialDialog) -> Unit)? = null,
    ) {
        // Resource ids are resolved here so both overloads share the String path; a null id stays
        // null, and makeDialog then writes no text for that title or message.
        showErrorRetryDialog(
            title.stringResOrNull(),
            message.stringResOrNull(),
            positiveAction,
            negativeAction
        )
    }

    /**
     * Show Error Dialog with option to retry or cancel. Will dismiss dialog on any action.
     */
    fun showErrorRetryDialog(
        title: String?,
        message: String?,
        positiveAction: ((MaterialDialog) -> Unit)? = null,
        negativeAction: ((MaterialDialog) -> Unit)? = null,
    ) {
        showDialog(
            title,
            message,
            AppContext.appContext.getString(R.string.retry),
            AppContext.appContext.getString(R.string.cancel),
            positiveAction,
            negativeAction
        )
    }

    /**
     * Show Error Dialog with option to retry or cancel. Will dismiss dialog on any action.
     */
    fun showGraphQLRequestFailedDialog(
        error: Throwable,
        positiveAction: ((MaterialDialog) -> Unit)? = null,
        negativeAction: ((MaterialDialog) -> Unit)? = null,
    ) {
        val title = AppContext.appContext.getString(R.string.request_exception_title)
        // An exception with no message falls back to R.string.error_occurred, so the body always
        // has a string.
        val message =
            error.message ?: AppContext.appContext.getString(R.string.error_occurred)
        showErrorRetryDialog(title, message, positiveAction, negativeAction)
    }

    fun showRequestErrorDialog(
        error: Throwable,
        positiveAction: ((MaterialDialog) -> Unit)? = null,
        negativeAction: ((MaterialDialog) -> Unit)? = null,
    ) {
        var title = AppContext.appContext.getString(R.string.request_exception_title)
        var message = AppContext.appContext.getString(R.string.request_exception_message, error.toString())
        // Every throwable passed here is reported to Crashlytics before the dialog is built,
        // whether or not it turns out to be a RequestError.
        FirebaseCrashlytics.getInstance().recordException(error)
        // When RequestError.fromError returns a value, its code goes into the title and its
        // message into the body; otherwise the texts built from error.toString() stay.
        RequestError.fromError(error)?.let {
            title = AppContext.appContext.getString(R.string.request_error_title, it.code)
            message = AppContext.appContext.getString(R.string.request_error_message, it.message)
        }
        showErrorCloseDialog(title, message, positiveAction, negativeAction)
    }

    /**
     * Show Error Dialog with option to retry or cancel. Will dismiss dialog on any action.
     */
    fun showServerErrorDialog(
        error: Throwable,
        positiveAction: ((MaterialDialog) -> Unit)? = null,
        negativeAction: ((MaterialDialog) -> Unit)? = null,
    ) {
        // Same title and message rules as showRequestErrorDialog, but nothing is reported to
        // Crashlytics, and the buttons are retry and cancel instead of close.
        var title = AppContext.appContext.getString(R.string.request_exception_title)
        var message = AppContext.appContext.getString(R.string.request_exception_message, error.toString())
        RequestError.fromError(error)?.let {
            title = AppContext.appContext.getString(R.string.request_error_title, it.code)
            message = AppContext.appContext.getString(R.string.request_error_message, it.message)
        }
        showErrorRetryDialog(title, message, positiveAction, negativeAction)
    }

    fun showInputDialog(
        context: Context,
        @StringRes titleRes: Int? = null,
        @StringRes messageRes: Int? = null,
        icon: Int? = null,
        @StringRes positive: Int? = R.string.submit,
        @StringRes negative: Int? = R.string.cancel,
        positiveAction: ((MaterialDialog) -> Unit)? = null,
        negativeAction: ((MaterialDialog) -> Unit)? = null,
        inputFieldType: Int = InputType.TYPE_CLASS_TEXT,
        validator: ((String) -> Boolean) = { _ -> true }
    ) {
        showInputDialog(
            context,
            titleRes.stringResOrNull(),
            messageRes.stringResOrNull(),
            icon,
            positive.stringResOrNull(),
            negative.stringResOrNull(),
            positiveAction,
            negativeAction,
            inputFieldType,
            validator
        )
    }

    fun showInputDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        icon: Int? = null,
        positive: String? = R.string.submit.stringResOrNull(),
        negative: String? = R.string.cancel.stringResOrNull(),
        positiveAction: ((MaterialDialog) -> Unit)? = null,
        negativeAction: ((MaterialDialog) -> Unit)? = null,
        inputFieldType: Int = InputType.TYPE_CLASS_TEXT,
        validator: ((String) -> Boolean) = { _ -> true }
    ) {

        // Replacing the dialog with a fresh instance means the input view is added to a dialog
        // that has none yet; makeDialog then finds it neither showing nor holding an input field,
        // and keeps it.
        dismissDialog()
        dialog = MaterialDialog(context)
        // Buttons are set before input(), so the validator's first call on the empty text can
        // already switch the positive button; for example, a validator of { it.isNotBlank() }
        // keeps submit disabled until the user types.
        var inputDialog = makeDialog(
            title,
            message,
            positive,
            negative,
            positiveAction,
            negativeAction
        ).input(inputFieldType, onTextChange = { dialog, text ->
            dialog.setActionButtonEnabled(WhichButton.POSITIVE, validator(text.toString()))
        })

        // With a null icon the dialog gets none; otherwise the value is passed as the resource
        // argument of MaterialDialog.icon.
        icon?.let { inputDialog.icon(it) }
        inputDialog.show()
    }

    fun showLoadingDialog() {
        // No actions are passed, and makeDialog makes the dialog non-cancelable, so it stays open
        // until a button is pressed or dismissDialog is called.
        showDialog(R.string.loading, R.string.empty, R.string.empty, R.string.empty)
    }

    /**
     * Null ids stay null instead of being resolved; this is what lets makeDialog hide a button
     * whose resource was left out.
     */
    private fun Int?.stringResOrNull() = this?.let { AppContext.appContext.getString(it) }

    private fun makeDialog(
        title: String?,
        message: String?,
        positive: String?,
        negative: String?,
        positiveAction: ((MaterialDialog) -> Unit)? = null,
        negativeAction: ((MaterialDialog) -> Unit)? = null,
    ): MaterialDialog {

        // A showing dialog is closed and replaced: its own action may be what calls this, and
        // MaterialDialog goes on iterating that action's listeners and then dismisses it.
        if (dialog.isShowing) {
            dialog.dismiss()
            dialog = MaterialDialog(dialog.context)
        }

        // An input dialog is replaced by a fresh one on the same context
        try {
            // getInputField throws when the dialog has no input view, and the catch keeps the
            // current instance; so only a dialog that already holds an input field is swapped out.
            dialog.getInputField()
            val context = dialog.context
            dialog = MaterialDialog(context)
        } catch (e: Throwable) {
            // Not an input dialog
        }

        // Each setting is written on every build because the instance is reused. A null title or
        // message still overwrites the old text, and the listener lists are cleared first so
        // earlier clicks do not pile up. cancelable(false) stops back presses and outside taps
        // from closing the dialog.
        var newDialog = dialog
            .cancelable(false)
            .title(text = title ?: "")
            .message(text = message ?: "")
            .clearPositiveListeners()
            .positiveButton(text = positive, click = positiveAction)
            .clearNegativeListeners()
            .negativeButton(text = negative, click = negativeAction)

        // Only a null label hides its button; for example, showDialog(R.string.loading, null,
        // null, null) shows no buttons at all.
        if (negative == null) {
            newDialog.getActionButton(WhichButton.NEGATIVE).visibility = View.GONE
        }

        if (positive == null) {
            newDialog.getActionButton(WhichButton.POSITIVE).visibility = View.GONE
        }

        return newDialog
    }

    private fun makeDialog(
        @StringRes title: Int?,
        @StringRes message: Int?,
        @StringRes positive: Int?,
        @StringRes negative: Int?,
        positiveAction: ((MaterialDialog) -> Unit)? = null,
        negativeAction: ((MaterialDialog) -> Unit)? = null,
    ): MaterialDialog {
        return makeDialog(
            title.stringResOrNull(),
            message.stringResOrNull(),
            positive.stringResOrNull(),
            negative.stringResOrNull(),
            positiveAction,
            negativeAction
        )
    }

    private fun MaterialDialog.input(
        inputType: Int = InputType.TYPE_CLASS_TEXT,
        onTextChange: ((MaterialDialog, CharSequence) -> Unit)? = null
    ): MaterialDialog {
        // Sets the library's stub input layout as a scrollable custom view, which is what makes
        // getInputField work on this dialog.
        customView(R.layout.md_dialog_stub_input, scrollable = true)
        // Runs the callback once with empty text so the validator sets the positive button's state
        // before any key is pressed.
        onTextChange?.invoke(this, "")
        getInputField().setInputType(inputType)
        getInputField().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {


            }

            // On every change this passes the dialog itself and the whole current text, not only
            // the changed part.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                onTextChange?.invoke(this@input, charSequence)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        return this
    }
}

@Deprecated(message = "No longer available for fragments", replaceWith = ReplaceWith("Activity.showDialog(...)"))
fun <T> T.showDialog(title: String?,
                     message: String?,
                     positive: String?,
                     negative: String?,
                     positiveButton: View.OnClickListener?,
                     negativeButton: View.OnClickListener?) where T: Fragment, T:DialogSupport {
    // Kotlin picks a member over an extension with the same signature, so this calls
    // DialogSupport.showDialog rather than itself. Each listener receives the fragment's view,
    // which is null when the fragment has no view.
    showDialog(
        title,
        message,
        positive,
        negative,
        {positiveButton?.onClick(view)},
        {negativeButton?.onClick(view)}
    )
}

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
 * Builds its own MaterialDialog rather than using the shared one, so it changes no DialogSupport
 * state.
 */
fun showJsonDebugDialog(title: String, data: Any, context: Context) {

    // Serialization runs before any view is created, so an exception from objectMapper reaches the
    // caller and no dialog appears.
    val json = objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(data)

    val tv = TextView(context)
    tv.text = json
    tv.textSize = 12f
    tv.typeface = Typeface.MONOSPACE
    tv.setPadding(32, 32, 32, 32)
    tv.setTextIsSelectable(true)
    // Long JSON lines scroll sideways instead of wrapping, and the text can be selected; the
    // padding values are in pixels.
    tv.setHorizontallyScrolling(true)

    MaterialDialog(context).show {
        title(text = title)
        customView(view = tv, scrollable = true)
        // The negative slot serves as a share button: it sends the same pretty-printed text as
        // plain text through a system chooser that uses the dialog title.
        negativeButton(text = context.getString(R.string.share)) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, json)
            context.startActivity(Intent.createChooser(intent, title))
        }
        positiveButton(text = context.getString(R.string.close)) {}
    }
}

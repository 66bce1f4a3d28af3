package nl.daldevio.android.energy.utilities

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity
import nl.daldevio.android.hw.ui.utilities.ProgressBarSupport
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import nl.daldevio.android.energy.ui.DialogSupport

interface AsyncOperationSupport : ProgressBarSupport {

    var disabledOverlay: View?

    fun isInteractionDisabled() = disabledOverlay?.visibility == VISIBLE

    /**
     * Visibility changes are posted to the overlay's queue, so isInteractionDisabled reflects them
     * only after they run.
     */
    fun showDisabledOverlay() {
        disabledOverlay?.post {
            disabledOverlay?.visibility = VISIBLE
        }
    }

    fun hideDisabledOverlay() {
        disabledOverlay?.post {
            disabledOverlay?.visibility = GONE
        }
    }

    /**
     * The empty click listener makes the overlay consume taps, so views beneath it get none.
     */
    fun EnergyActivity.setupAsyncSupport() {
        // Setup disabled overlay
        findViewById<LinearLayout>(R.id.disabled_overlay)?.setOnClickListener {
            // Prevent any touch events
        }
    }
}

/**
 * Always answers false, so a failure is never retried and no dialog is shown; awaitOperation then
 * only finishes the activity if finishOnError is set.
 */
val oneShotErrorHandler: suspend Throwable.() -> Boolean = { false }


/**
 * Starts a coroutine operation.
 * @param finishOnError is used to finish the activity it is called from when a failure is encountered and no recovery was possible.
 * @param showProgress toggles the display of the progress bar.
 * @param blockInteraction toggles an interaction lock by the disabledOverlay.
 * @param errorBlock A handler that allows for custom error handling. If it returns True, the operation will be reattempted
 * @param block The actual operation.
 */
fun <T> T.launchOperation(
    finishOnError: Boolean = true,
    showProgress: Boolean = true,
    blockInteraction: Boolean = false,
    errorBlock: (suspend Throwable.() -> Boolean)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job where T : AppCompatActivity, T : DialogSupport, T : AsyncOperationSupport {
    // Runs in lifecycleScope, so the operation is cancelled when the activity's lifecycle is
    // destroyed.
    return lifecycleScope.launch { awaitOperation(finishOnError, showProgress, blockInteraction, errorBlock, block) }
}

/**
 * Starts a coroutine graphql operation.
 * @param finishOnError is used to finish the activity it is called from when a failure is encountered and no recovery was possible.
 * @param showProgress toggles the display of the progress bar.
 * @param blockInteraction toggles an interaction lock by the disabledOverlay.
 * @param errorBlock A handler that allows for custom error handling. If it returns True, the operation will be reattempted
 * @param block The actual operation.
 */
fun <T> T.launchGraphQLOperation(finishOnError: Boolean = true,
                               showProgress: Boolean = true,
                               blockInteraction: Boolean = false,
                               errorBlock: (suspend Throwable.() -> Boolean)? = null,
                               block: suspend CoroutineScope.() -> Unit,
): Job where T : AppCompatActivity, T : DialogSupport, T : AsyncOperationSupport {
    return lifecycleScope.launch {
        awaitOperation(
            finishOnError,
            showProgress,
            blockInteraction,
            errorBlock ?: this@launchGraphQLOperation::genericGraphQLRequestErrorBlock,
            block) }
}

/**
 * Starts a one-shot operation: a failure is not retried and no error dialog is shown.
 * @param finishOnError is used to finish the activity it is called from when a failure is encountered.
 * @param showProgress toggles the display of the progress bar.
 * @param blockInteraction toggles an interaction lock by the disabledOverlay.
 * @param block The actual operation.
 */
fun <T> T.launchOneShotOperation(finishOnError: Boolean = false,
                               showProgress: Boolean = true,
                               blockInteraction: Boolean = false,
                               block: suspend CoroutineScope.() -> Unit,
): Job where T : AppCompatActivity, T : DialogSupport, T : AsyncOperationSupport {
    return lifecycleScope.launch { awaitOneShotOperation(finishOnError, showProgress, blockInteraction, block) }
}

/**
 * The central synchronization point for a complete coroutine operation lifecycle.
 * @param finishOnError is used to finish the activity it is called from when a failure is encountered and no recovery was possible.
 * @param showProgress toggles the display of the progress bar.
 * @param blockInteraction toggles an interaction lock by the disabledOverlay.
 * @param errorBlock A handler that allows for custom error handling. If it returns True, the operation will be reattempted
 * @param block The actual operation.
 */

suspend fun <T> T.awaitOperation(finishOnError: Boolean = true,
                                 showProgress: Boolean = true,
                                 blockInteraction: Boolean = false,
                                 errorBlock: (suspend Throwable.() -> Boolean)? = null,
                                 block: suspend CoroutineScope.() -> Unit,
) where T : AppCompatActivity, T : DialogSupport, T : AsyncOperationSupport {
    // When a flag is off the view becomes null, so every later `?.` on it does nothing.
    val progressBar = progressBar.takeIf { showProgress }
    val disabledOverlay = disabledOverlay.takeIf { blockInteraction }

    // Repeats until block completes, the coroutine is cancelled, or the error handler declines a
    // retry.
    do {
        try {
            withContext(Dispatchers.Main) {
                // EnergyActivity uses its own progress methods; other activities toggle
                // progressBar directly.
                if (this@awaitOperation is EnergyActivity && showProgress) {
                    showProgressBar()
                }
                else if( showProgress )
                    progressBar?.visibility = View.VISIBLE
                disabledOverlay?.visibility = View.VISIBLE
                block.invoke(this)
            }
            break
        } catch ( e: CancellationException) {
            // Cancellation ends the operation silently.
            break
        }
        catch (error: Throwable) {
            // If the pause or the error handler throws, including cancellation while a dialog is
            // open, the indicators are hidden and the error is rethrown rather than swallowed.
            try {
                    // Short pause before the error is handled.
                    delay(500)

                    // Without an errorBlock the server error dialog decides: true retries, false
                    // gives up.
                    val shouldRetry = errorBlock?.invoke(error) ?: showSuspendingServerErrorDialog(error)

                    // A declined retry closes the activity with RESULT_CANCELED only when
                    // finishOnError is set, then falls through to the shared cleanup.
                    if (!shouldRetry) {
                        if (finishOnError) {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    } else {
                        // Hides the indicators before retrying, because the next pass of the loop
                        // shows them again.
                        withContext(Dispatchers.Main) {
                            if (this@awaitOperation is EnergyActivity && showProgress) {
                                hideProgressBar()
                            }
                            else if( showProgress)
                                progressBar?.visibility = View.INVISIBLE
                            disabledOverlay?.visibility = View.GONE
                        }
                        continue
                    }
                    break
            } catch (error: Throwable) {
                withContext(NonCancellable + Dispatchers.Main) {
                    if (this@awaitOperation is EnergyActivity && showProgress) {
                        hideProgressBar()
                    }
                    else if( showProgress)
                        progressBar?.visibility = View.INVISIBLE
                    disabledOverlay?.visibility = View.GONE
                }
                throw error
            }
        }
    } while (true)

    // Shared cleanup after success, cancellation or a declined retry.
    withContext(NonCancellable + Dispatchers.Main) {
        if (this@awaitOperation is EnergyActivity && showProgress) {
            hideProgressBar()
        }
        else if( showProgress)
            progressBar?.visibility = View.INVISIBLE

        disabledOverlay?.visibility = View.GONE
    }
}

/**
 * The central synchronization point for a complete coroutine one-shot operation lifecycle.
 * See launchOneShotOperation for reference on the parameters.
 */
suspend fun <T> T.awaitOneShotOperation(finishOnError: Boolean = false,
                                        showProgress: Boolean = true,
                                        blockInteraction: Boolean = false,
                                        block: suspend CoroutineScope.() -> Unit,
) where T : AppCompatActivity, T : DialogSupport, T : AsyncOperationSupport {
    // Uses oneShotErrorHandler, so a failure always ends the operation with no retry.
    awaitOperation(finishOnError, showProgress, blockInteraction, errorBlock = oneShotErrorHandler, block)
}

/**
 * Shows the server error dialog as a coroutine. Resumes with true when the operation should be retried.
 */
suspend fun <T> T.showSuspendingServerErrorDialog(error: Throwable): Boolean where T : DialogSupport, T : AsyncOperationSupport = suspendCancellableCoroutine { continuation ->
    error.printStackTrace()
    // Hides the progress indicator before the dialog appears, whatever showProgress was.
    if( this@showSuspendingServerErrorDialog is EnergyActivity)
        hideProgressBar()
    else
        progressBar?.visibility = View.INVISIBLE

    // The first callback means retry (true), the second gives up (false); both dismiss the dialog
    // before resuming.
    showServerErrorDialog(error, {
        it.dismiss()
        continuation.resume(true)
    }, {
        it.dismiss()
        continuation.resume(false)
    })

    // Closes the dialog if the coroutine is cancelled while it waits for an answer, so it does not
    // stay on screen.
    continuation.invokeOnCancellation {
        dismissDialog()
    }
}


/**
 * Shows the graphql error dialog as a coroutine. Resumes with true when the operation should be retried.
 */
suspend fun <T> T.genericGraphQLRequestErrorBlock(error: Throwable): Boolean where T : DialogSupport, T : AsyncOperationSupport = suspendCancellableCoroutine { continuation ->
    error.printStackTrace()
    if( this@genericGraphQLRequestErrorBlock is EnergyActivity)
        hideProgressBar()
    else
        progressBar?.visibility = View.INVISIBLE
    // The first callback resumes with true (retry), the second with false.
    showGraphQLRequestFailedDialog(error, {
        continuation.resume(true)
    }, {
        continuation.resume(false)
    })

    continuation.invokeOnCancellation {
        dismissDialog()
    }
}

/**
 * [launchOperation] for any activity that supports dialogs and async operations (the callers
 * only know it as an AppCompatActivity).
 */
@JvmName("launchOperationOnActivity")
fun AppCompatActivity.launchOperation(
    finishOnError: Boolean = true,
    showProgress: Boolean = true,
    blockInteraction: Boolean = false,
    errorBlock: (suspend Throwable.() -> Boolean)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    val host = this
    check(host is DialogSupport && host is AsyncOperationSupport) { "${host::class.simpleName} can't run operations" }
    return host.launchOperation(finishOnError, showProgress, blockInteraction, errorBlock, block)
}

/**
 * [launchGraphQLOperation] for any activity that supports dialogs and async operations.
 */
@JvmName("launchGraphQLOperationOnActivity")
fun AppCompatActivity.launchGraphQLOperation(
    finishOnError: Boolean = true,
    showProgress: Boolean = true,
    blockInteraction: Boolean = false,
    errorBlock: (suspend Throwable.() -> Boolean)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    val host = this
    check(host is DialogSupport && host is AsyncOperationSupport) { "${host::class.simpleName} can't run operations" }
    return host.launchGraphQLOperation(finishOnError, showProgress, blockInteraction, errorBlock, block)
}

/*
 * Wraps the subscription settings activity as an ActivityResultContract. The input picks the
 * feature page to show and whether to return on completion, and the Boolean result reports whether
 * a purchase succeeded.
 */
package nl.daldevio.android.energy.settings.energyplus

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract

class SubscriptionResult :
    ActivityResultContract<SubscriptionResultInput, Boolean?>() {

    override fun createIntent(context: Context, input: SubscriptionResultInput): Intent {
        return Intent(context, EnergyPlusSettingsActivity::class.java).also {
            it.putExtra(EXTRA_RETURN_ON_COMPLETION, input.returnImmediatelyOnCompletion)
            // The cast selects the Parcelable putExtra overload; an enum constant is also
            // Serializable, so without the cast the call is ambiguous.
            it.putExtra(EXTRA_SHOW_FEATURE_PAGE, input.showFeaturePage as Parcelable)
        }
    }

    /**
     * A null intent and a missing extra both give false, so the caller sees success only when the
     * result intent carries true.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        intent?.getBooleanExtra(EXTRA_PURCHASE_SUCCESS, false) ?: false

    /**
     * Reports success right away, without starting the activity, when the input asks to skip the process.
     */
    override fun getSynchronousResult(
        context: Context,
        input: SubscriptionResultInput,
    ): SynchronousResult<Boolean?>? {
        return if (input.skipProcess) SynchronousResult(true) else null
    }

    companion object {
        const val EXTRA_PURCHASE_SUCCESS = "com.daldevio.purchases:purchase-success"
        const val EXTRA_RETURN_ON_COMPLETION = "com.daldevio.purchases:return-on-completion"
        const val EXTRA_SHOW_FEATURE_PAGE = "com.daldevio.purchases:show-feature-page"
    }
}

/*
 * Button handle whose action lambda the dialog fragment calls with its own Context.
 */
package nl.daldevio.android.energy.view.whatsnew

import android.content.Context
import androidx.annotation.StringRes

data class CustomActionHandle(
    @StringRes override val buttonTitle: Int,
    val action: (Context) -> Unit,
) : WhatsNewButtonHandle

/*
 * Button handle that opens a RedirectTarget, with the read-more string resource as its default
 * title.
 */
package nl.daldevio.android.energy.view.whatsnew

import androidx.annotation.StringRes
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.RedirectTarget

data class ReadMoreHandle(
    val target: RedirectTarget,
    @StringRes override val buttonTitle: Int = R.string.button_read_more,
) : WhatsNewButtonHandle

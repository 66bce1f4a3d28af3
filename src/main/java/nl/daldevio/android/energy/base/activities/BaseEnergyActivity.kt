/*
 * Base toolbar activity that supplies the dialog and disabled overlay required by DialogSupport
 * and AsyncOperationSupport, and fills both in onCreate.
 */
package nl.daldevio.android.energy.base.activities

import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.utilities.AsyncOperationSupport
import nl.daldevio.android.hw.ui.activity.HWCenteredToolbarActivity

abstract class BaseEnergyActivity : HWCenteredToolbarActivity(), DialogSupport, AsyncOperationSupport {

    /**
     * lateinit: reading dialog before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var dialog: MaterialDialog
    override var disabledOverlay: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = MaterialDialog(this)
        // findViewById returns null when the current content has no view with this id, so
        // disabledOverlay may stay null.
        disabledOverlay = findViewById(R.id.disabled_overlay)
    }

}

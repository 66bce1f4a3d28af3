/*
 * Base list activity that gives DialogSupport and AsyncOperationSupport their dialog and disabled
 * overlay, setting both once in onCreate.
 */
package nl.daldevio.android.energy.base.activities

import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.utilities.AsyncOperationSupport
import nl.daldevio.android.hw.ui.activity.HWBaseListActivity

abstract class BaseEnergyListActivity : HWBaseListActivity(), DialogSupport, AsyncOperationSupport {

    /**
     * Set in onCreate; any access before then throws UninitializedPropertyAccessException.
     */
    override lateinit var dialog: MaterialDialog
    override var disabledOverlay: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = MaterialDialog(this)
        // Stays null if the current layout has no view with R.id.disabled_overlay.
        disabledOverlay = findViewById(R.id.disabled_overlay)
    }

}

/*
 * Applies open and close animations taken from the activity's transitionStyle. It calls
 * overrideActivityTransition on API 34 and newer, and overridePendingTransition on older releases.
 */
package nl.daldevio.android.energy.ui.baseActivity.support

import android.app.Activity
import android.os.Build
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity

interface TransitionSupport {

    val transitionStyle : TransitionStyle


    /**
     * On close, the revealed screen enters with otherOnClose and this one exits with thisOnClose;
     * both platform calls take the entering animation first.
     */
    fun EnergyActivity.doCloseAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                transitionStyle.otherOnClose,
                transitionStyle.thisOnClose
            )
        } else {
            overridePendingTransition(
                transitionStyle.otherOnClose,
                transitionStyle.thisOnClose
            )
        }
    }

    /**
     * On open, this screen enters with thisOnOpen and the covered screen exits with otherOnOpen.
     */
    fun EnergyActivity.doOpenAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                transitionStyle.thisOnOpen,
                transitionStyle.otherOnOpen
            )
        } else {
            overridePendingTransition(
                transitionStyle.thisOnOpen,
                transitionStyle.otherOnOpen
            )
        }
    }

}

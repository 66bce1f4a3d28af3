package nl.daldevio.android.wifidevices.wifidevices.protocols

import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceInterface
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WithPowerOn
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WithTimer

interface TimerDevice : WiFiDeviceInterface {

    /**
     * Retrieves the information as to whether the device should be powered on when initiating the timer session.
     */
    val powerOnForTimer: Boolean
        get() = true

    /**
     * This interval denotes the minimal step for incrementing the timer on the device.
     */
    val timerStepInterval: Int

    /**
     * The maximum number of seconds to continue this timer session.
     */
    val maxTimerValue: Int

    /**
     * Returns the current state as with the timer inside.
     */
    override val state: WithTimer

    /**
     * Defines the timer duration of the current session (in seconds); 0 when there is no state.
     */
    var timer: Int
        get() = state?.timer ?: 0
        set(value) {
            // With no state the write is dropped, so the getter keeps returning 0.
            state?.timer = value
        }

    /**
     * Starts the current timer session with the timer value.
     *
     * @param completion called when the patch completes, with the error if it failed.
     */
    fun startTimer(completion: ((Throwable?) -> Unit)? = null) {
        // Power-on is set on the state before sendPatch so it goes out with the timer; states
        // without WithPowerOn are left as they are.
        if (powerOnForTimer) {
            /** Power the device on, if its state supports it. */
            (state as? WithPowerOn)?.powerOn = true
        }
        sendPatch() {
            // On failure only the timer is cleared; the power flag set above stays on.
            if (it != null) {
                /** Reset the timer value when the patch failed. */
                timer = 0
            }

            completion?.invoke(it)
        }
    }

    /**
     * Cancels the current timer session by setting the value of the timer to 0.
     *
     * @param completion called when the patch completes, with the error if it failed.
     */
    fun cancelTimer(completion: ((Throwable?) -> Unit)? = null) {
        // Cleared locally before the patch and not restored if the patch fails.
        timer = 0
        sendPatch(completion)
    }

}

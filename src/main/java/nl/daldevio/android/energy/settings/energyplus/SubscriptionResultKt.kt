/*
 * Registers SubscriptionResult on the caller and forwards its Boolean to callback; the assertion
 * holds because this contract never produces null.
 */
package nl.daldevio.android.energy.settings.energyplus

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher

fun ActivityResultCaller.createEnergyPlusContract(callback: (Boolean) -> Unit): ActivityResultLauncher<SubscriptionResultInput> =
    registerForActivityResult(
        SubscriptionResult(),
    ) { callback(it!!) }

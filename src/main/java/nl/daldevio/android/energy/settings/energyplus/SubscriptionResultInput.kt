/*
 * Launch options for SubscriptionResult; the defaults open the EnergyPlus page and run the full
 * process.
 */
package nl.daldevio.android.energy.settings.energyplus

data class SubscriptionResultInput(
    val returnImmediatelyOnCompletion: Boolean = false,
    val showFeaturePage: EnergyPlusFeature = EnergyPlusFeature.EnergyPlus,
    val skipProcess: Boolean = false,
)

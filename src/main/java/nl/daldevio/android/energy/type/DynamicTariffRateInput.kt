package nl.daldevio.android.energy.type

/**
 * 
 *
 * Defines a dynamic tariff.
 */
data class DynamicTariffRateInput(
  val additionalCosts: String,
  val marketArea: String,
  val vatPercentage: String
)

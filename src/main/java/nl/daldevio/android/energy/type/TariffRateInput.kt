/*
 * Tariff rate input whose two fields default to Absent, so an omitted field differs from an
 * explicit null.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

data class TariffRateInput(
  val dynamicRate: Optional<DynamicTariffRateInput?> = Optional.Absent,
  val fixedRate: Optional<FixedTariffRateInput?> = Optional.Absent,
)

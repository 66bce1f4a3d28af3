/*
 * Tariff input where offPeakRate defaults to Absent, so it is left out unless set.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

public data class FixedTariffRateInput(
  public val offPeakRate: Optional<String?> = Optional.Absent,
  public val regularRate: String,
)

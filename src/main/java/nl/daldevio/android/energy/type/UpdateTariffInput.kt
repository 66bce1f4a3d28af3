/*
 * Carries a tariff update: only tariffIdentifier is required, and each Optional field left Absent
 * is omitted from the sent input, unlike Present(null).
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional
import org.joda.time.DateTime

data class UpdateTariffInput(
  val exportRate: Optional<TariffRateInput?> = Optional.Absent,
  val importRate: Optional<TariffRateInput?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent,
  val startDate: Optional<DateTime?> = Optional.Absent,
  val tariffIdentifier: String,
)

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional
import org.joda.time.DateTime

/**
 * Input for adding a new tariff.
 */
data class AddTariffInput(
  /** Tariff category */
  val category: TariffCategory,
  /** Export rate details */
  val exportRate: Optional<TariffRateInput?> = Optional.Absent,
  /** Import rate details */
  val importRate: TariffRateInput,
  /** Tariff name */
  val name: String,
  /** Start date of tariff */
  val startDate: DateTime,
)

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

/**
 * The data required to configure a source
 *
 * @param homeId The ID of the home to configure a source for
 * @param measurementType The Measurement Type
 * @param name The name of the source
 * @param powerProfile The configured PowerProfile
 * @param sourceIdentifier The identifier of the source to configure
 */
data class ConfigureSourceInput(
  val homeId: Int,
  val measurementType: Optional<MeasurementType?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent,
  val powerProfile: Optional<PowerProfile?> = Optional.Absent,
  val sourceIdentifier: String,
)

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

/**
 * Input object for creating a solar task
 */
data class CreateSolarTaskInput(
  val actionDeviceIdentifier: String,
  val actionDeviceMinimumOnTimeSeconds: Int,
  val actionDeviceRequiredWatts: Int,
  val days: Optional<List<TimerDay>?> = Optional.Absent,
  val isEnabled: Boolean,
)

/*
 * Input for updating a solar task, which is identified by its required identifier.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

/**
 * Fields left as Optional.Absent are omitted from the request, which differs from sending
 * Present(null).
 */
data class UpdateSolarTaskInput(
  val actionDeviceIdentifier: Optional<String?> = Optional.Absent,
  val actionDeviceMinimumOnTimeSeconds: Optional<Int?> = Optional.Absent,
  val actionDeviceRequiredWatts: Optional<Int?> = Optional.Absent,
  val days: Optional<List<TimerDay>?> = Optional.Absent,
  val identifier: String,
  val isEnabled: Optional<Boolean?> = Optional.Absent,
)

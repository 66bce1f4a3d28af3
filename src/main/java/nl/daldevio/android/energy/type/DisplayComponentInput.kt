/*
 * Carries one display component's settings as input: componentIdentifier is required, and every
 * other field stays Absent unless the caller supplies it.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

data class DisplayComponentInput(
  val componentIdentifier: String,
  val sourceIdentifier: Optional<String?> = Optional.Absent,
  val targetValueLive: Optional<String?> = Optional.Absent,
  val targetValueToday: Optional<String?> = Optional.Absent,
  val view: Optional<DisplayComponentView?> = Optional.Absent
)

/*
 * Graph input in which isEnabled stays Optional.Absent, and is left out of the request, unless it
 * is set.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

data class UpdateGraphInput(
  val graphIdentifier: String,
  val homeId: Int,
  val isEnabled: Optional<Boolean?> = Optional.Absent,
)

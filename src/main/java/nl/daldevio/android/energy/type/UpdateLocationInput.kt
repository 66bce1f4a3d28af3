/*
 * GraphQL input for updating a location where latitude and longitude are required and the other
 * fields are left out while Absent.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

data class UpdateLocationInput(
  val country: Optional<String?> = Optional.Absent,
  val currency: Optional<String?> = Optional.Absent,
  val latitude: Double,
  val location: Optional<String?> = Optional.Absent,
  val longitude: Double,
  val timezone: Optional<String?> = Optional.Absent,
)

/*
 * Declares the DateTimeISO custom scalar, whose Kotlin values are org.joda.time.DateTime objects.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTimeISO {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        name = "DateTimeISO",
        className = "org.joda.time.DateTime"
    )
  }
}

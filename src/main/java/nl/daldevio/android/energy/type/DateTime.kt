/*
 * Declares the DateTime custom scalar, whose Kotlin values are org.joda.time.DateTime objects.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        name = "DateTime",
        className = "org.joda.time.DateTime"
    )
  }
}

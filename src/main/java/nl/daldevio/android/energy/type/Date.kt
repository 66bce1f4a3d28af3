/*
 * Declares the Date custom scalar, whose Kotlin values are org.joda.time.DateTime objects.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarType

class Date {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        name = "Date",
        className = "org.joda.time.DateTime"
    )
  }
}

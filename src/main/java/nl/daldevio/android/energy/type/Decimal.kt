/*
 * Declares the Decimal custom scalar, carried in Kotlin as a String rather than a numeric type.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarType

class Decimal {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        name = "Decimal",
        className = "kotlin.String"
    )
  }
}

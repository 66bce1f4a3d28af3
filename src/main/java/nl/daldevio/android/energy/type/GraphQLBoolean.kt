/*
 * Declares the GraphQL Boolean scalar and maps it to the Kotlin Boolean type.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "Boolean",
      "kotlin.Boolean"
    )
  }
}

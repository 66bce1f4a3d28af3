/*
 * Declares the root Query object type descriptor for the schema.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query")
        .build()
  }
}

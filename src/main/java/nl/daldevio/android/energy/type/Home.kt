/*
 * Declares the Home object type descriptor and a builder function that returns a Home field map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class Home {
  companion object {
    val type: ObjectType = ObjectType.Builder("Home").build()
  }
}

fun BuilderScope.buildHome(block: HomeBuilder.() -> Unit): HomeMap = HomeBuilder(customScalarAdapters).apply {
  __typename = "Home"
  block()
}.build()

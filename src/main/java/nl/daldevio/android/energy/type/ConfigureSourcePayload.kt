/*
 * Holds only the schema object type descriptor, built from its name alone.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class ConfigureSourcePayload() {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "ConfigureSourcePayload"
    )
    .build()
  }
}

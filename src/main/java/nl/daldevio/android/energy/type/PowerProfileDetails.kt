/*
 * Declares the schema object type descriptor for PowerProfileDetails, with no fields.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class PowerProfileDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("PowerProfileDetails")
        .build()
  }
}

/*
 * Gives AvailableVatPercentage a single ObjectType descriptor that its companion object builds
 * once.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class AvailableVatPercentage {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AvailableVatPercentage").build()
  }
}

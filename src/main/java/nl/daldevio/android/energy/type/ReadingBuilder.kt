/*
 * Collects Reading fields in the inherited __fields map, and build wraps that same map in a
 * ReadingMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class ReadingBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Stored under the key displayString; reading it before assignment throws, because the map has
   * no entry.
   */
  var displayString: String by __fields

  fun build(): ReadingMap {
    return ReadingMap(__fields)
  }
}

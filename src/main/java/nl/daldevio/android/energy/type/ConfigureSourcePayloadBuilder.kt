/*
 * Accumulates payload fields in the inherited map, then wraps that map as a
 * ConfigureSourcePayloadMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class ConfigureSourcePayloadBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Reads and writes the "source" key.
   */
  var source: SourceMap? by __fields

  fun build(): ConfigureSourcePayloadMap = ConfigureSourcePayloadMap(__fields)
}

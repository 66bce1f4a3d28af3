/*
 * Stores a source map under the "source" key of the field map, and build wraps that map as a
 * SelectableSourceMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class SelectableSourceBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var source: SourceMap by `__fields`

  fun build(): SelectableSourceMap = SelectableSourceMap(`__fields`)
}

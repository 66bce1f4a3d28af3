/*
 * Declares the SelectableSource object type and a helper that builds a SelectableSourceMap from a
 * configuration block.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class SelectableSource {
  companion object {
    val type: ObjectType = ObjectType.Builder("SelectableSource").build()
  }
}

fun BuilderScope.buildSelectableSource(block: SelectableSourceBuilder.() -> Unit): SelectableSourceMap {
  val builder = SelectableSourceBuilder(customScalarAdapters)
  // The typename is set first, so the block works on a builder already tagged SelectableSource.
  builder.`__typename` = "SelectableSource"
  block.invoke(builder)
  return builder.build()
}

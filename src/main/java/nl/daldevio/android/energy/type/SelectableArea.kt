/*
 * Declares the SelectableArea object type and a helper that builds its map from a caller-supplied
 * configuration block.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class SelectableArea {
  companion object {
    val type: ObjectType = ObjectType.Builder("SelectableArea").build()
  }
}

fun BuilderScope.buildSelectableArea(block: SelectableAreaBuilder.() -> Unit): SelectableAreaMap {
  val builder = SelectableAreaBuilder(customScalarAdapters)
  // Set before the block runs, so the block can still overwrite it.
  builder.`__typename` = "SelectableArea"
  block.invoke(builder)
  return builder.build()
}

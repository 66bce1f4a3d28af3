/*
 * Collects a selectable area's area, display name and icon, then wraps them in a SelectableAreaMap
 * on build.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.type.adapter.Area_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter

class SelectableAreaBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Unlike displayName, which sits directly under its own key, area and icon are handled through
   * their response adapters.
   */
  var area: Area by BuilderProperty(Area_ResponseAdapter)

  var displayName: String by `__fields`

  var icon: Icon by BuilderProperty(Icon_ResponseAdapter)

  fun build(): SelectableAreaMap = SelectableAreaMap(`__fields`)
}

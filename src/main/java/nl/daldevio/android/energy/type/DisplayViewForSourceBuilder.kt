/*
 * Fills the inherited __fields map for a DisplayViewForSource object. Both target properties are
 * stored directly in that map under their property names. build wraps the same map in a
 * DisplayViewForSourceMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable

import nl.daldevio.android.energy.type.adapter.DisplayComponentView_ResponseAdapter

class DisplayViewForSourceBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var defaultTargetLive: DisplayTargetValueMap?
    by __fields

  public var defaultTargetToday: DisplayTargetValueMap?
    by __fields

  /**
   * Unlike the two target properties, view goes through a nullable DisplayComponentView adapter
   * instead of plain map delegation.
   */
  public var view: DisplayComponentView?
    by BuilderProperty(DisplayComponentView_ResponseAdapter.nullable())

  public fun build(): DisplayViewForSourceMap = DisplayViewForSourceMap(__fields)}

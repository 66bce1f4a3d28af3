/*
 * Collects a DisplayUsageComponent's fields in the inherited __fields map, each under its property
 * name, and build wraps that map as a DisplayUsageComponentMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.type.adapter.DisplayComponentView_ResponseAdapter

public class DisplayUsageComponentBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var index: Int by __fields

  public var source: SourceMap? by __fields

  /**
   * The list of available sources
   */
  public var sources: List<SelectableSourceMap> by __fields

  /**
   * Index, source and sources are stored as given, but this property and the two below pass
   * through an Apollo adapter before they are stored.
   */
  public var targetValueLive: String? by BuilderProperty(StringAdapter.nullable())

  public var targetValueToday: String? by BuilderProperty(StringAdapter.nullable())

  public var view: DisplayComponentView? by
      BuilderProperty(DisplayComponentView_ResponseAdapter.nullable())

  /**
   * Reading a property that was never set throws from the map delegate, so set every non-null
   * field before reading it back.
   */
  public fun build(): DisplayUsageComponentMap = DisplayUsageComponentMap(
    __fields
  )
}

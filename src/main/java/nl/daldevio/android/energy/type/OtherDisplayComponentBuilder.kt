/*
 * Builder with no typed properties, so any fields go directly into the inherited map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class OtherDisplayComponentBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Wraps the accumulated fields, which are empty if none were added.
   */
  public fun build(): OtherDisplayComponentMap = OtherDisplayComponentMap(__fields)
}

/*
 * Collects program detail values in the ObjectBuilder's __fields map through delegated properties,
 * then wraps that map in a HomeConnectProgramDetailsMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class HomeConnectProgramDetailsBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Each property reads and writes the __fields entry keyed by its own name, so reading a property
   * that was never assigned throws.
   */
  public var displayDuration: String? by __fields

  public var displayName: String by __fields

  public var displayString: String by __fields

  public var durationSeconds: Int? by __fields

  public var programKey: String by __fields

  public fun build(): HomeConnectProgramDetailsMap = HomeConnectProgramDetailsMap(
      __fields = __fields
      )
}

/*
 * Builds an integration object by collecting its fields into ObjectBuilder's field map, then
 * wrapping them as an IntegrationMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.type.adapter.IntegrationType_ResponseAdapter

public class IntegrationBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters)
    {
  public var description: String by __fields

  public var name: String by __fields

  /**
   * Stored through IntegrationType_ResponseAdapter rather than directly, so the map holds the
   * adapter's form of the value.
   */
  public var type: IntegrationType by BuilderProperty(IntegrationType_ResponseAdapter)

  public var availableDevices: List<AvailableIntegrationDeviceMap?> by __fields

  public var isActivated: Boolean by __fields

  public fun build(): IntegrationMap = IntegrationMap(__fields)
}

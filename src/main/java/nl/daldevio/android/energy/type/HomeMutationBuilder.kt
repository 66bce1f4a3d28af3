/*
 * Collects the fields of a home mutation response into a map. Each property assignment is stored
 * in the inherited __fields map under the property's name, and build wraps that map in a
 * HomeMutationMap. Only fields assigned before build are present in the result.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class HomeMutationBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * This is the only nullable field here, so it alone can be assigned null.
   */
  public var linkBatteryToController: LinkBatteryToControllerResultMap? by __fields

  public var addTariff: HomeMutationResultMap by __fields

  public var deleteTariff: HomeMutationResultMap by __fields

  public var deleteThermoHygrometerDataForDay: HomeMutationResultMap by __fields

  public var updateBatteryGroupMode: HomeMutationResultMap by __fields

  public var updateDeviceArea: HomeMutationResultMap by __fields

  public var updateSafetyRestriction: HomeMutationResultMap by __fields

  public var updateStartMonth: HomeMutationResultMap by __fields

  public var updateTariff: HomeMutationResultMap by __fields

  public var integration: IntegrationMutationMap by __fields

  public var updateLocation: HomeMutationResultMap by __fields

  public var updateTimezone: HomeMutationResultMap by __fields

  public fun build(): HomeMutationMap = HomeMutationMap(__fields)
}

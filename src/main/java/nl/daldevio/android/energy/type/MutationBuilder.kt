/*
 * Collects a mutation's result fields in the map inherited from ObjectBuilder and turns that map
 * into a MutationMap. The constructor passes the scalar adapters to ObjectBuilder, each property
 * assignment writes into __fields, and build wraps that map, so fields are set first and build is
 * called last.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * Builds the field map for a mutation result object. Each property reads and writes one entry of
 * the map from __fields, so every field that is assigned ends up in the built map.
 */
class MutationBuilder
/**
 * The constructor is internal, so only code in the same module can create a builder; the adapters
 * go straight to ObjectBuilder and are not kept here.
 */
internal constructor(customScalarAdapters: CustomScalarAdapters) :
  ObjectBuilder(customScalarAdapters) {
  // With Kotlin map delegation the key is the property name, so assigning addApSystemsInverter
  // stores its value under "addApSystemsInverter"; renaming a property changes the key in the
  // built map.
  public var addApSystemsInverter: AddSolarInverterPayloadMap by __fields

  public var addEnphaseInverter: AddSolarInverterPayloadMap by __fields

  public var addGoodWeInverter: AddSolarInverterPayloadMap by __fields

  public var addGrowattInverterWithApiKey: AddSolarInverterPayloadMap by __fields

  public var addHuaweiInverter: AddSolarInverterPayloadMap by __fields

  public var addSmaInverter: AddSolarInverterPayloadMap by __fields

  public var addSolarEdgeAppInverter: AddSolarInverterPayloadMap by __fields

  public var addSolarEdgeInverter: AddSolarInverterPayloadMap by __fields

  public var addSolaxInverter: AddSolarInverterPayloadMap by __fields

  public var addSolisInverter: AddSolarInverterPayloadMap by __fields

  public var deleteSolarInverter: DeleteSolarInverterPayloadMap by __fields

  public var display: DisplayMutationMap by __fields

  public var updateGraph: UpdateGraphPayloadMap by __fields

  public var updateGraphOrder: UpdateGraphOrderPayloadMap by __fields

  public var updateSource: ConfigureSourcePayloadMap by __fields

  public var createMeasurementNotificationSetting: CreateMeasurementNotificationSettingPayloadMap
    by __fields

  // The nullable type lets null be assigned, and with map delegation that stores a null value
  // under the key instead of leaving the key out; the other nullable remove and update properties
  // behave the same way.
  public var removeMeasurementNotificationSetting: RemoveMeasurementNotificationSettingPayloadMap? by
    __fields

  public var updateMeasurementNotificationSetting: UpdateMeasurementNotificationSettingPayloadMap
    by __fields

  public var updateSimpleNotificationSetting: UpdateSimpleNotificationSettingPayloadMap by
    __fields

  public var createHomeConnectSolarTask: CreateHomeConnectSolarTaskPayloadMap by __fields

  public var createHomeConnectTariffTask: CreateHomeConnectTariffTaskPayloadMap by __fields

  public var createMeasurementTask: CreateMeasurementTaskPayloadMap by __fields

  public var createSolarTask: CreateSolarTaskPayloadMap by __fields

  public var createTariffTask: CreateTariffTaskPayloadMap by __fields

  public var createTimerTask: CreateTimerTaskPayloadMap by __fields

  public var removeHomeConnectSolarTask: RemoveHomeConnectSolarTaskPayloadMap? by __fields

  public var removeHomeConnectTariffTask: RemoveHomeConnectTariffTaskPayloadMap? by __fields

  public var removeMeasurementTask: RemoveMeasurementTaskPayloadMap? by __fields

  public var removeSolarTask: RemoveSolarTaskPayloadMap? by __fields

  public var removeTariffTask: RemoveTariffTaskPayloadMap? by __fields

  public var removeTimerTask: RemoveTimerTaskPayloadMap? by __fields

  public var updateHomeConnectSolarTask: UpdateHomeConnectSolarTaskPayloadMap? by __fields

  public var updateHomeConnectTariffTask: UpdateHomeConnectTariffTaskPayloadMap? by __fields

  public var updateMeasurementTask: UpdateMeasurementTaskPayloadMap? by __fields

  public var updateSolarTask: UpdateSolarTaskPayloadMap? by __fields

  public var updateTariffTask: UpdateTariffTaskPayloadMap? by __fields

  public var updateTimerTask: UpdateTimerTaskPayloadMap? by __fields

  public var home: HomeMutationMap by __fields

  // Passes __fields itself to MutationMap, so any field never assigned has no entry in the result.
  public fun build(): MutationMap = MutationMap(__fields)
}

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * Builds the field map for a mutation result object. Each property reads and writes one entry of
 * the map from get__fields(), so every field that is assigned ends up in the built map.
 */
class MutationBuilder
internal constructor(customScalarAdapters: CustomScalarAdapters) :
  ObjectBuilder(customScalarAdapters) {
  // The map key is the Kotlin property name, so renaming a property here changes the field name
  // stored in the map.
  public var addApSystemsInverter: AddSolarInverterPayloadMap by get__fields()

  public var addEnphaseInverter: AddSolarInverterPayloadMap by get__fields()

  public var addGoodWeInverter: AddSolarInverterPayloadMap by get__fields()

  public var addGrowattInverterWithApiKey: AddSolarInverterPayloadMap by get__fields()

  public var addHuaweiInverter: AddSolarInverterPayloadMap by get__fields()

  public var addSmaInverter: AddSolarInverterPayloadMap by get__fields()

  public var addSolarEdgeAppInverter: AddSolarInverterPayloadMap by get__fields()

  public var addSolarEdgeInverter: AddSolarInverterPayloadMap by get__fields()

  public var addSolaxInverter: AddSolarInverterPayloadMap by get__fields()

  public var addSolisInverter: AddSolarInverterPayloadMap by get__fields()

  public var deleteSolarInverter: DeleteSolarInverterPayloadMap by get__fields()

  public var display: DisplayMutationMap by get__fields()

  public var updateGraph: UpdateGraphPayloadMap by get__fields()

  public var updateGraphOrder: UpdateGraphOrderPayloadMap by get__fields()

  public var updateSource: ConfigureSourcePayloadMap by get__fields()

  public var createMeasurementNotificationSetting: CreateMeasurementNotificationSettingPayloadMap
    by get__fields()

  // The nullable type lets a null be assigned, which stores the key with a null value. Leaving the
  // property unassigned stores no key at all.
  public var removeMeasurementNotificationSetting: RemoveMeasurementNotificationSettingPayloadMap? by
    get__fields()

  public var updateMeasurementNotificationSetting: UpdateMeasurementNotificationSettingPayloadMap
    by get__fields()

  public var updateSimpleNotificationSetting: UpdateSimpleNotificationSettingPayloadMap by
    get__fields()

  public var createHomeConnectSolarTask: CreateHomeConnectSolarTaskPayloadMap by get__fields()

  public var createHomeConnectTariffTask: CreateHomeConnectTariffTaskPayloadMap by get__fields()

  public var createMeasurementTask: CreateMeasurementTaskPayloadMap by get__fields()

  public var createSolarTask: CreateSolarTaskPayloadMap by get__fields()

  public var createTariffTask: CreateTariffTaskPayloadMap by get__fields()

  public var createTimerTask: CreateTimerTaskPayloadMap by get__fields()

  public var removeHomeConnectSolarTask: RemoveHomeConnectSolarTaskPayloadMap? by get__fields()

  public var removeHomeConnectTariffTask: RemoveHomeConnectTariffTaskPayloadMap? by get__fields()

  public var removeMeasurementTask: RemoveMeasurementTaskPayloadMap? by get__fields()

  public var removeSolarTask: RemoveSolarTaskPayloadMap? by get__fields()

  public var removeTariffTask: RemoveTariffTaskPayloadMap? by get__fields()

  public var removeTimerTask: RemoveTimerTaskPayloadMap? by get__fields()

  public var updateHomeConnectSolarTask: UpdateHomeConnectSolarTaskPayloadMap? by get__fields()

  public var updateHomeConnectTariffTask: UpdateHomeConnectTariffTaskPayloadMap? by get__fields()

  public var updateMeasurementTask: UpdateMeasurementTaskPayloadMap? by get__fields()

  public var updateSolarTask: UpdateSolarTaskPayloadMap? by get__fields()

  public var updateTariffTask: UpdateTariffTaskPayloadMap? by get__fields()

  public var updateTimerTask: UpdateTimerTaskPayloadMap? by get__fields()

  public var home: HomeMutationMap by get__fields()

  // Wraps the accumulated field map, so only the properties assigned before this call are
  // included.
  public fun build(): MutationMap = MutationMap(get__fields())
}

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable
import nl.daldevio.android.energy.io.graphql.adapters.DateAdapter
import nl.daldevio.android.energy.io.graphql.adapters.dateTimeAdapter
import nl.daldevio.android.energy.type.adapter.CurrencyCode_ResponseAdapter
import org.joda.time.DateTime

/**
 * Collects Home fields by name and builds a HomeMap from them, so only the properties that are
 * assigned end up in the map.
 */
class HomeBuilder internal constructor(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var id: kotlin.Int by get__fields()

  var cloudDevice: CloudDeviceMap? by get__fields()

  /**
   * currency, navigationStartDate and tariffsUpdatedAt go through scalar adapters, so they are
   * stored in adapter form rather than as the raw Kotlin value.
   */
  var currency: CurrencyCode by BuilderProperty(CurrencyCode_ResponseAdapter)

  var device: DeviceMap? by get__fields()

  var devices: List<DeviceMap> by get__fields()

  var display: DisplayMap? by get__fields()

  var displays: List<DisplayMap> by get__fields()

  var extendedTariffs: TariffOverviewMap by get__fields()

  var graph: GraphMap? by get__fields()

  var graphs: List<GraphMap> by get__fields()

  var hasEnergyPlus: Boolean by get__fields()

  var mainConnectionSource: SourceMap? by get__fields()

  var measurementTaskSources: List<SourceMap> by get__fields()

  var name: String? by get__fields()

  var navigationStartDate: DateTime by BuilderProperty(DateAdapter())

  var solarInverter: InverterDeviceMap? by get__fields()

  var source: SourceMap? by get__fields()

  var startMonth: kotlin.Int by get__fields()

  var tariffTemplate: TariffTemplateMap by get__fields()

  /**
   * nullable() lets null be assigned and stored without calling dateTimeAdapter.
   */
  var tariffsUpdatedAt: DateTime? by BuilderProperty(dateTimeAdapter.nullable())

  var timezone: String by get__fields()

  var integration: IntegrationMap? by get__fields()

  var integrations: List<IntegrationMap> by get__fields()

  var notificationSetting: NotificationSettingMap? by get__fields()

  var notificationSettingSources: List<SourceMap> by get__fields()

  var task: ITaskMap? by get__fields()

  var historicEvents: HistoricEventConnectionMap by get__fields()

  var country: String by get__fields()

  /**
   * Wraps the collected field map; unset properties stay absent.
   */
  fun build(): HomeMap = HomeMap(
      data = get__fields()
  )
}

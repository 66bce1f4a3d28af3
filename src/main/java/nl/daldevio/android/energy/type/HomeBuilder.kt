/*
 * Collects the fields of a Home object one property at a time and turns them into a HomeMap. Most
 * properties delegate to the __fields store inherited from ObjectBuilder. The currency and date
 * properties go through BuilderProperty with an adapter, which converts values between their
 * Kotlin types and their GraphQL form. Callers set the needed properties first and then call
 * build, which hands that same __fields store to HomeMap.
 */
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
 * The internal constructor lets only code in the same module create this builder and supply its
 * custom scalar adapters.
 */
class HomeBuilder internal constructor(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var id: kotlin.Int by __fields

  var cloudDevice: CloudDeviceMap? by __fields

  var currency: CurrencyCode by BuilderProperty(CurrencyCode_ResponseAdapter)

  var device: DeviceMap? by __fields

  var devices: List<DeviceMap> by __fields

  var display: DisplayMap? by __fields

  var displays: List<DisplayMap> by __fields

  var extendedTariffs: TariffOverviewMap by __fields

  var graph: GraphMap? by __fields

  var graphs: List<GraphMap> by __fields

  var hasEnergyPlus: Boolean by __fields

  var mainConnectionSource: SourceMap? by __fields

  var measurementTaskSources: List<SourceMap> by __fields

  var name: String? by __fields

  var navigationStartDate: DateTime by BuilderProperty(DateAdapter())

  var solarInverter: InverterDeviceMap? by __fields

  var source: SourceMap? by __fields

  var startMonth: kotlin.Int by __fields

  var tariffTemplate: TariffTemplateMap by __fields

  /**
   * The adapter is wrapped with nullable so this optional timestamp can also hold null.
   */
  var tariffsUpdatedAt: DateTime? by BuilderProperty(dateTimeAdapter.nullable())

  var timezone: String by __fields

  var integration: IntegrationMap? by __fields

  var integrations: List<IntegrationMap> by __fields

  var notificationSetting: NotificationSettingMap? by __fields

  var notificationSettingSources: List<SourceMap> by __fields

  var task: ITaskMap? by __fields

  var historicEvents: HistoricEventConnectionMap by __fields

  var country: String by __fields

  fun build(): HomeMap = HomeMap(
      __fields = __fields
  )
}

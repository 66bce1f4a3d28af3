/*
 * Collects a tariff task schedule period's values in __fields: two nullable Joda DateTime bounds
 * and an execution plan map, wrapped in a HomeConnectTariffTaskSchedulePeriodMap on build.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

import nl.daldevio.android.energy.io.graphql.adapters.dateTimeAdapter
import org.joda.time.DateTime

class HomeConnectTariffTaskSchedulePeriodBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Both bounds go through dateTimeAdapter made nullable, so null can be set.
   */
  var startsAt: DateTime? by BuilderProperty(dateTimeAdapter.nullable())

  var finishesAt: DateTime? by BuilderProperty(dateTimeAdapter.nullable())

  /**
   * Stored in the map as given, with no adapter.
   */
  var executionPlan: TariffTaskExecutionPlanMap? by __fields

  fun build(): HomeConnectTariffTaskSchedulePeriodMap =
      HomeConnectTariffTaskSchedulePeriodMap(__fields)
}

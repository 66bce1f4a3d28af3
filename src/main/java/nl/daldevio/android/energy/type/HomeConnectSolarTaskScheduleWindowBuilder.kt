/*
 * Collects the two optional finish-time bounds of a schedule window into __fields and wraps them
 * as HomeConnectSolarTaskScheduleWindowMap. Both values pass through dateTimeAdapter made
 * nullable, so null is accepted; nothing here requires finishesAtMin to come before finishesAtMax.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable
import nl.daldevio.android.energy.io.graphql.adapters.dateTimeAdapter

public class HomeConnectSolarTaskScheduleWindowBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var finishesAtMin: org.joda.time.DateTime? by BuilderProperty(dateTimeAdapter.nullable())

  public var finishesAtMax: org.joda.time.DateTime? by BuilderProperty(dateTimeAdapter.nullable())

  public fun build(): HomeConnectSolarTaskScheduleWindowMap = HomeConnectSolarTaskScheduleWindowMap(__fields)
}

/*
 * Gathers the fields of a HistoricEvent into the inherited field map, then wraps that map in a
 * HistoricEventMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.io.graphql.adapters.dateTimeAdapter
import nl.daldevio.android.energy.type.adapter.HistoricEventIcon_ResponseAdapter
import org.joda.time.DateTime

class HistoricEventBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Icon and timestamp are delegated through response adapters, while the other properties are
   * stored in the field map under their own names.
   */
  var icon: HistoricEventIcon by BuilderProperty(HistoricEventIcon_ResponseAdapter)

  var isError: Boolean by __fields

  var message: String by __fields

  var timestamp: DateTime by BuilderProperty(dateTimeAdapter)

  var title: String by __fields

  fun build(): HistoricEventMap = HistoricEventMap((__fields))
}

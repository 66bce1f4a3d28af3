/*
 * Defines the GraphQL query that fetches one home's notification settings by home id, for use with
 * the Apollo Kotlin client. The Query methods give Apollo the operation id, document text and
 * name, write homeId through the variables adapter, and parse the reply through the response
 * adapter into the nested Data classes. Data mirrors the selection tree: an optional home, its
 * Energy Plus flag, and its sources, each with its own notifications.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.adapter.NotificationQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.NotificationQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.NotificationQuerySelections
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType
import nl.daldevio.android.energy.type.NotificationSettingType
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * query Notification($homeId: Int!) {
 *   home(id: $homeId) {
 *     hasEnergyPlus
 *     notificationSupportingSources: notificationSettingSources {
 *       identifier
 *       name
 *       icon
 *       measurementType
 *       supportsMeasurementNotification
 *       graphIdentifier
 *       deviceIdentifier
 *       notifications: notificationSettings {
 *         type
 *         identifier
 *         isEnabled
 *         title
 *         requiresEnergyPlus
 *         subtitle
 *       }
 *     }
 *   }
 * }
 */
data class NotificationQuery(
  val homeId: Int
) : Query<NotificationQuery.Data> {
  companion object {
    /**
     * id() returns this value, and Apollo can send it in place of the document text, so it has to
     * stay in step with OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "9f7301329bc046dada7c470b48b96e589311fadfa6f41ad1f623cca23544b0f1"

    /**
     * The getter builds the string on each read; ${'$'} writes a literal dollar sign so Kotlin
     * does not treat $homeId as a template. The aliases rename the fields to match the property
     * names in Data.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query Notification(${'$'}homeId: Int!) { home(id: ${'$'}homeId) { hasEnergyPlus notificationSupportingSources: notificationSettingSources { identifier name icon measurementType supportsMeasurementNotification graphIdentifier deviceIdentifier notifications: notificationSettings { type identifier isEnabled title requiresEnergyPlus subtitle } } } }"

    /**
     * name() returns its own literal instead of this constant, so the two must be kept equal by
     * hand.
     */
    const val OPERATION_NAME: String = "Notification"

    /**
     * Builds fake Data for the root Query type from the selections. Values set in block are used,
     * and the resolver supplies the rest, so Data() with no arguments fills every field from
     * DefaultFakeResolver.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: QueryBuilder.() -> Unit = {}): Data = buildData(
      NotificationQuery_ResponseAdapter.Data,
      NotificationQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "Notification"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Writes homeId as the query variable.
    NotificationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = NotificationQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the reply as a "data" field of the schema's Query type carrying the same selections,
   * for Apollo's normalized cache.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Query.type
    )
      .selections(selections = NotificationQuerySelections.__root)
      .build()
  }

  /**
   * home is null when the reply holds no home for the given id.
   */
  data class Data(
    val home: Home?
  ) : Query.Data {
    data class Home(
      val hasEnergyPlus: Boolean,
      val notificationSupportingSources: List<NotificationSupportingSource>
    ) {
      /**
       * name, graphIdentifier and deviceIdentifier may be null; every other field is required in
       * the reply.
       */
      data class NotificationSupportingSource(
        val identifier: String,
        val name: String?,
        val icon: Icon,
        val measurementType: MeasurementType,
        val supportsMeasurementNotification: Boolean,
        val graphIdentifier: String?,
        val deviceIdentifier: String?,
        val notifications: List<Notification>
      ) {
        data class Notification(
          val type: NotificationSettingType,
          val identifier: String,
          val isEnabled: Boolean,
          val title: String,
          val requiresEnergyPlus: Boolean,
          val subtitle: String
        )
      }
    }
  }
}

/*
 * Describes a GraphQL query that reads one notification setting and one data source of a home,
 * given the home id, a source identifier and a filter input. Apollo writes the three constructor
 * values as variables through serializeVariables and sends the text from document() or the id from
 * id(). It then reads the JSON reply with adapter() into the nested Data classes, which mirror the
 * selections named in rootField(). The returned setting is either a measurement setting with extra
 * fields or any other type with only the common fields, and callers narrow it with
 * asMeasurementNotificationSetting.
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
import nl.daldevio.android.energy.adapter.FetchNotificationQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.FetchNotificationQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.StartEndTimeCondition
import nl.daldevio.android.energy.selections.FetchNotificationQuerySelections
import nl.daldevio.android.energy.type.ComparisonOperator
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.SingleNotificationSettingFilterInput
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.buildQuery

/**
 * Each property is one required query variable, so data-class equality also compares the
 * variables.
 */
data class FetchNotificationQuery(
  val homeId: Int,
  val sourceId: String,
  val input: SingleNotificationSettingFilterInput
) : Query<FetchNotificationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter writes homeId, sourceId and input as JSON using the given scalar
   * adapters.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FetchNotificationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated response adapter so that it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = FetchNotificationQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query type, and its selections drive
   * response parsing and fake data building.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  ).selections(FetchNotificationQuerySelections.__root)
  .build()

  /**
   * home is null when the reply holds no home for the given id.
   */
  data class Data(
    val home: Home?
  ) : Query.Data {
    data class Home(
      val notificationSetting: NotificationSetting?,
      val source: Source?
    ) {
      /**
       * The measurement setting variant keeps the three common fields and adds cooldown, weekdays,
       * optional start and end time conditions and one required measurement condition.
       */
      data class MeasurementNotificationSettingNotificationSetting(
        override val __typename: String,
        override val isEnabled: Boolean,
        override val title: String,
        val notificationCooldownMinutes: Int,
        val days: List<TimerDay>,
        val startTimeCondition: StartTimeCondition?,
        val endTimeCondition: EndTimeCondition?,
        val measurementCondition: MeasurementCondition
      ) : NotificationSetting {
        data class EndTimeCondition(
          val __typename: String,
          override val event: TimerEvent,
          override val time: String?,
          override val offsetMinutes: Int?
        ) : StartEndTimeCondition {
          companion object {
            /**
             * EndTimeCondition already implements StartEndTimeCondition, so this check always
             * holds and the receiver is returned.
             */
            fun EndTimeCondition.startEndTimeCondition(): StartEndTimeCondition? {
              if (this is StartEndTimeCondition) return this
              return null
            }
          }
        }

        /**
         * This condition has no __typename because the query does not request it at this level.
         */
        data class MeasurementCondition(
          val durationMinutes: Int,
          val graphIdentifier: String,
          val operator: ComparisonOperator,
          val value: Int
        )

        data class StartTimeCondition(
          val __typename: String,
          override val event: TimerEvent,
          override val time: String?,
          override val offsetMinutes: Int?
        ) : StartEndTimeCondition {
          companion object {
            /**
             * StartTimeCondition implements StartEndTimeCondition, so this returns the receiver
             * unchanged.
             */
            fun StartTimeCondition.startEndTimeCondition(): StartEndTimeCondition? {
              if (this is StartEndTimeCondition) return this
              return null
            }
          }
        }
      }

      /**
       * Holds the fields selected for every setting type, and __typename tells the variants apart.
       */
      interface NotificationSetting {
        val title: String

        val __typename: String

        val isEnabled: Boolean

        companion object {
          /**
           * Returns null for any setting that is not the measurement variant, for example an
           * OtherNotificationSetting.
           */
          fun NotificationSetting.asMeasurementNotificationSetting(): MeasurementNotificationSettingNotificationSetting? {
            if (this is MeasurementNotificationSettingNotificationSetting) return this
            return null
          }
        }
      }

      /**
       * Used for any __typename other than the measurement variant and carries only the common
       * fields.
       */
      data class OtherNotificationSetting(
        override val __typename: String,
        override val isEnabled: Boolean,
        override val title: String
      ) : NotificationSetting

      /**
       * Both fields are nullable, so a matched source may still lack a name or graph type.
       */
      data class Source(
        val name: String?,
        val graphType: GraphType?
      )
    }
  }

  companion object {
    /**
     * id() returns this constant as the operation's identifier.
     */
    const val OPERATION_ID: String =
        "a82c6ab583ca06657864fe862097944b5d676fec1560c059eb066a33bfb66966"

    /**
     * A getter that returns the query text, with the fragment appended after the operation, and \$
     * keeps the variable markers literal in the Kotlin string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FetchNotification(\$homeId: Int!, \$sourceId: String!, \$input: SingleNotificationSettingFilterInput!) { home(id: \$homeId) { notificationSetting(filter: \$input) { __typename isEnabled title ... on MeasurementNotificationSetting { notificationCooldownMinutes days startTimeCondition { __typename ...StartEndTimeCondition } endTimeCondition { __typename ...StartEndTimeCondition } measurementCondition { durationMinutes graphIdentifier operator value } } } source(identifier: \$sourceId) { name graphType } } }  fragment StartEndTimeCondition on TimeCondition { event time offsetMinutes }"

    /**
     * name() returns this name, which matches the one in the query text.
     */
    const val OPERATION_NAME: String = "FetchNotification"

    // Builds fake response data for this query, e.g. for tests
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(nl.daldevio.android.energy.type.__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data = buildData(
    FetchNotificationQuery_ResponseAdapter.Data,
    FetchNotificationQuerySelections.__root,
    "Query",
    GlobalBuilder.buildQuery(block),
    resolver,
    __CustomScalarAdapters
  )
  }
}

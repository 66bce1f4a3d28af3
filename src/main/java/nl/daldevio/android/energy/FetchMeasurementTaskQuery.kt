/*
 * Defines a GraphQL query that, for one home, fetches a device's name and icon, the list of
 * measurement task sources, and one task picked by a filter. The query class supplies the
 * operation text, id and name, and hands variable writing and response parsing to separate adapter
 * objects. The nested Data classes mirror the selected fields, and the task becomes either a
 * MeasurementTaskTask with its conditions, days and action, or an OtherTask holding only the
 * shared fields. The companion can also build a Data value from a fake resolver instead of a
 * server response.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

import nl.daldevio.android.energy.adapter.FetchMeasurementTaskQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.FetchMeasurementTaskQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.StartEndTimeCondition
import nl.daldevio.android.energy.selections.FetchMeasurementTaskQuerySelections
import nl.daldevio.android.energy.type.ComparisonOperator
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.PowerState
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TaskFilterInput
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * The three properties are sent as $homeId, $filter and $deviceId, and all are non-null to match
 * the Int!, TaskFilterInput! and String! declarations in the document.
 */
data class FetchMeasurementTaskQuery(
  val homeId: Int,
  val filter: TaskFilterInput,
  val deviceId: String,
) : Query<FetchMeasurementTaskQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the three properties to the JSON writer through the variables adapter, so an I/O
   * failure in the writer surfaces as IOException.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = FetchMeasurementTaskQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = FetchMeasurementTaskQuery_ResponseAdapter.Data.obj()

  /**
   * Gives the root field named "data", typed as the schema's Query type, with the full selection
   * tree attached so the selections can be walked from the top.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Query.type
      ).selections(FetchMeasurementTaskQuerySelections.__root)
      .build()

  /**
   * home is nullable, so a response without a matching home yields Data(home = null) rather than
   * an error at this level.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val device: Device?,
      val measurementTaskSources: List<MeasurementTaskSource>,
      val task: Task?,
    ) {
      data class Device(
        val name: String?,
        val icon: Icon,
      )

      data class MeasurementTaskSource(
        val name: String?,
        val graphIdentifier: String?,
        val graphType: GraphType?,
      )

      /**
       * Only the fields shared by every task live here; the MeasurementTask fields exist only on
       * MeasurementTaskTask.
       */
      interface Task {
        val type: TaskType

        val __typename: String

        val isEnabled: Boolean

        companion object {
          /**
           * A safe cast that returns null for an OtherTask, so callers can branch without catching
           * a ClassCastException.
           */
          fun Task.asMeasurementTask(): MeasurementTaskTask? = this as? MeasurementTaskTask
        }
      }

      /**
       * Start and end time conditions are nullable, while the measurement condition, days and
       * deviceAction are always present on this type.
       */
      data class MeasurementTaskTask(
        override val __typename: String,
        override val isEnabled: Boolean,
        override val type: TaskType,
        val actionDeviceIdentifier: String,
        val measurementCondition: MeasurementCondition,
        val startTimeCondition: StartTimeCondition?,
        val endTimeCondition: EndTimeCondition?,
        val days: List<TimerDay>,
        val deviceAction: PowerState,
      ) : Task {
        data class MeasurementCondition(
          val graphIdentifier: String,
          val operator: ComparisonOperator,
          val value: Int,
          val durationMinutes: Int,
        )

        data class StartTimeCondition(
          val __typename: String,
          override val event: TimerEvent,
          override val time: String?,
          override val offsetMinutes: Int?,
        ) : StartEndTimeCondition {
          companion object {
            /**
             * Always returns this, since StartTimeCondition itself implements
             * StartEndTimeCondition and the cast cannot fail.
             */
            fun StartTimeCondition.startEndTimeCondition(): StartEndTimeCondition? =
                this as? StartEndTimeCondition
          }
        }

        data class EndTimeCondition(
          val __typename: String,
          override val event: TimerEvent,
          override val time: String?,
          override val offsetMinutes: Int?,
        ) : StartEndTimeCondition {
          companion object {
            fun EndTimeCondition.startEndTimeCondition(): StartEndTimeCondition? =
                this as? StartEndTimeCondition
          }
        }
      }

      /**
       * Holds a task that carries only __typename, isEnabled and type, with no measurement
       * details.
       */
      data class OtherTask(
        override val __typename: String,
        override val isEnabled: Boolean,
        override val type: TaskType,
      ) : Task
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "28b77a7d56f15ebffa688ef1edf3049a3c24aa82e69bc972dc3369a208b5de57"

    /**
     * The getter rebuilds the string on each read, and ${'$'} puts a literal dollar sign before
     * each variable name; both time conditions reuse the same fragment on TimeCondition.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query FetchMeasurementTask(${'$'}homeId: Int!, ${'$'}filter: TaskFilterInput!, ${'$'}deviceId: String!) { home(id: ${'$'}homeId) { device(identifier: ${'$'}deviceId) { name icon } measurementTaskSources { name graphIdentifier graphType } task(filter: ${'$'}filter) { __typename isEnabled type ... on MeasurementTask { actionDeviceIdentifier measurementCondition { graphIdentifier operator value durationMinutes } startTimeCondition { __typename ...StartEndTimeCondition } endTimeCondition { __typename ...StartEndTimeCondition } days deviceAction } } } }  fragment StartEndTimeCondition on TimeCondition { event time offsetMinutes }"

    const val OPERATION_NAME: String = "FetchMeasurementTask"

    /**
     * Builds Data by resolving the root selections against the schema, with the default resolver
     * covering every schema type and the block setting chosen fields through QueryBuilder.
     */
    @Throws(IOException::class)
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: QueryBuilder.() ->
        Unit = {}): Data = buildData(FetchMeasurementTaskQuery_ResponseAdapter.Data,
        FetchMeasurementTaskQuerySelections.__root, "Query", GlobalBuilder.buildQuery(block),
        resolver, __CustomScalarAdapters)
  }
}

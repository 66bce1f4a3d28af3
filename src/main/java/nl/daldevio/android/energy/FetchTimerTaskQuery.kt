/*
 * Defines a GraphQL query that fetches, for one home, a device's identifier, name and graph type
 * plus one task, which may be a timer with on and off conditions. Each instance carries the three
 * query variables: serializeVariables hands them to a variables adapter, and adapter() parses the
 * reply into the nested Data classes. rootField ties that parse to the selection tree rooted at
 * the schema's Query type. The companion holds the operation's id, name and document text, and a
 * function that builds a Data from a fake resolver instead of a server reply.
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
import nl.daldevio.android.energy.adapter.FetchTimerTaskQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.FetchTimerTaskQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.StartEndTimeJob
import nl.daldevio.android.energy.selections.FetchTimerTaskQuerySelections
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TaskFilterInput
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * homeId, filter and deviceId fill $homeId, $filter and $deviceId in OPERATION_DOCUMENT, so a
 * rename here must match the variables adapter.
 */
data class FetchTimerTaskQuery(
  val homeId: Int,
  val filter: TaskFilterInput,
  val deviceId: String,
) : Query<FetchTimerTaskQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FetchTimerTaskQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = FetchTimerTaskQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  )
      .selections(FetchTimerTaskQuerySelections.__root)
      .build()

  /**
   * home, device, task and both conditions are nullable, so readers must handle any level being
   * absent.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val device: Device?,
      val task: Task?,
    ) {
      data class Device(
        val identifier: String,
        val name: String?,
        val graphType: GraphType?,
      )

      /**
       * TimerTaskTask holds the extra fields selected under "... on TimerTask", while OtherTask
       * holds only the four fields shared by every task.
       */
      sealed interface Task {
        val identifier: String

        val type: TaskType

        val __typename: String

        val isEnabled: Boolean

        companion object {
          /**
           * Returns null for any task that is not a TimerTaskTask, which lets callers reach timer
           * fields without an explicit cast.
           */
          fun Task.asTimerTask(): TimerTaskTask? = this as? TimerTaskTask
        }
      }

      data class TimerTaskTask(
        override val __typename: String,
        override val identifier: String,
        override val isEnabled: Boolean,
        override val type: TaskType,
        val actionDeviceIdentifier: String,
        val days: List<TimerDay>,
        val onCondition: OnCondition?,
        val offCondition: OffCondition?,
      ) : Task {
        /**
         * OnCondition and OffCondition mirror onCondition and offCondition, which spread the
         * StartEndTimeJob fragment, so each one implements that fragment's interface directly.
         */
        data class OnCondition(
          val __typename: String,
          override val event: TimerEvent,
          override val time: String?,
          override val offsetMinutes: Int?,
        ) : StartEndTimeJob {
          companion object {
            /**
             * OnCondition always implements StartEndTimeJob, so this cast never yields null.
             */
            fun OnCondition.startEndTimeJob(): StartEndTimeJob? = this as? StartEndTimeJob
          }
        }

        data class OffCondition(
          val __typename: String,
          override val event: TimerEvent,
          override val time: String?,
          override val offsetMinutes: Int?,
        ) : StartEndTimeJob {
          companion object {
            /**
             * OffCondition always implements StartEndTimeJob, so this cast never yields null.
             */
            fun OffCondition.startEndTimeJob(): StartEndTimeJob? = this as? StartEndTimeJob
          }
        }
      }

      data class OtherTask(
        override val __typename: String,
        override val identifier: String,
        override val isEnabled: Boolean,
        override val type: TaskType,
      ) : Task
    }
  }

  companion object {
    /**
     * Fixed identifier returned by id(), sent in place of or alongside the document text.
     */
    const val OPERATION_ID: String = "4a8704014f74e23617855ddc394c2fa781d2a4f6ca070f0b194f16db36e5c1ef"

    /**
     * ${'$'} puts a literal dollar sign in the string, so $homeId and the other variables are not
     * read as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FetchTimerTask(${'$'}homeId: Int!, ${'$'}filter: TaskFilterInput!, ${'$'}deviceId: String!) { home(id: ${'$'}homeId) { device(identifier: ${'$'}deviceId) { identifier name graphType } task(filter: ${'$'}filter) { __typename identifier isEnabled type ... on TimerTask { actionDeviceIdentifier days onCondition { __typename ...StartEndTimeJob } offCondition { __typename ...StartEndTimeJob } } } } }  fragment StartEndTimeJob on TimerJobConfig { event time offsetMinutes }"

    const val OPERATION_NAME: String = "FetchTimerTask"

    /**
     * Builds a Data from the root selections with "Query" as the root type name, taking the field
     * values set in block and letting the resolver supply values for the rest.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(FetchTimerTaskQuery_ResponseAdapter.Data, FetchTimerTaskQuerySelections.__root, "Query",
      GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}

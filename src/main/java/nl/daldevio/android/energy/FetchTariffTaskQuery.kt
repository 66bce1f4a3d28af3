/*
 * Defines a GraphQL query operation that fetches one home's device name, currency and a filtered
 * task, together with the typed model its response is parsed into. The query class supplies the
 * operation id, text and name, writes its variables through the variables adapter, and parses
 * replies through the response adapter against the root selections. Response types nest Data,
 * Home, Device and Task. A task is either a TariffTaskTask carrying timing, plan and day data, or
 * an OtherTask holding only its type name. The companion also builds fake Data from a resolver.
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
import nl.daldevio.android.energy.adapter.FetchTariffTaskQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.FetchTariffTaskQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.ExecutionPlanData
import nl.daldevio.android.energy.fragment.StartEndTimeCondition
import nl.daldevio.android.energy.selections.FetchTariffTaskQuerySelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrameStatus
import nl.daldevio.android.energy.type.TaskFilterInput
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * The three properties are the query's variables. As a data class, two queries with equal homeId,
 * filter and identifier compare equal.
 */
data class FetchTariffTaskQuery(
  val homeId: Int,
  val filter: TaskFilterInput,
  val identifier: String,
) : Query<FetchTariffTaskQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this whole query object to the variables adapter, which reads the variable values from
   * it while writing JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FetchTariffTaskQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = FetchTariffTaskQuery_ResponseAdapter.Data.obj()

  /**
   * Root field named "data" of the schema's Query type, carrying the generated root selection set
   * that mirrors the fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  ).selections(FetchTariffTaskQuerySelections.__root).build()

  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val device: Device?,
      val currency: CurrencyCode,
      val task: Task?,
    ) {
      data class Device(
        val name: String?,
      )

      /**
       * Task is the polymorphic result of task(filter:), and __typename tells which concrete type
       * the server returned. asTariffTask uses a safe cast, so it yields null for an OtherTask and
       * the same object for a TariffTaskTask.
       */
      interface Task {
        val __typename: String

        companion object {
          fun Task.asTariffTask(): TariffTaskTask? = this as? TariffTaskTask
        }
      }

      /**
       * Fields mirror the "... on TariffTask" selection. executionPlan and both time conditions
       * may be null, while days and subtitle are non-null, and days may be an empty list.
       */
      data class TariffTaskTask(
        override val __typename: String,
        val identifier: String,
        val isEnabled: Boolean,
        val actionDeviceIdentifier: String,
        val programDurationSeconds: Int,
        val isProgramConsecutive: Boolean,
        val executionPlan: ExecutionPlan?,
        val startTimeCondition: StartTimeCondition?,
        val endTimeCondition: EndTimeCondition?,
        val days: List<TimerDay>,
        val subtitle: String,
      ) : Task {
        /**
         * today and tomorrow hold the same frame fields through the ExecutionPlanData fragment.
         * They are still separate types because each selection gets its own class.
         */
        data class ExecutionPlan(
          val __typename: String,
          val today: List<Today>,
          val tomorrow: List<Tomorrow>,
        ) {
          data class Today(
            val __typename: String,
            override val isCurrentTimeFrame: Boolean,
            override val rate: Double,
            override val status: TariffTaskExecutionPlanFrameStatus,
            override val time: String,
          ) : ExecutionPlanData {
            companion object {
              /**
               * Today already implements ExecutionPlanData, so this cast never returns null and
               * only changes the static type.
               */
              fun Today.executionPlanData(): ExecutionPlanData? = this as? ExecutionPlanData
            }
          }

          data class Tomorrow(
            val __typename: String,
            override val isCurrentTimeFrame: Boolean,
            override val rate: Double,
            override val status: TariffTaskExecutionPlanFrameStatus,
            override val time: String,
          ) : ExecutionPlanData {
            companion object {
              fun Tomorrow.executionPlanData(): ExecutionPlanData? = this as? ExecutionPlanData
            }
          }
        }

        /**
         * event is required, while time and offsetMinutes are nullable, so callers must handle
         * either one being absent.
         */
        data class StartTimeCondition(
          val __typename: String,
          override val event: TimerEvent,
          override val time: String?,
          override val offsetMinutes: Int?,
        ) : StartEndTimeCondition {
          companion object {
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
       * Holds only __typename, so no TariffTask fields can be read from a task parsed into this
       * type.
       */
      data class OtherTask(
        override val __typename: String,
      ) : Task
    }
  }

  companion object {
    /**
     * Returned by id() as a fixed identifier for the operation. Keep it in step with
     * OPERATION_DOCUMENT whenever the query text changes.
     */
    const val OPERATION_ID: String =
        "e4530b63a20d9b5fee70ac38f482723b9de14e7714f49495b20186a8ab81a943"

    /**
     * The getter returns the query text with both fragment definitions appended. Each \$ escapes
     * Kotlin string templating, so the variable names reach the server literally.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FetchTariffTask(\$homeId: Int!, \$filter: TaskFilterInput!, \$identifier: String!) { home(id: \$homeId) { device(identifier: \$identifier) { name } currency task(filter: \$filter) { __typename ... on TariffTask { identifier isEnabled actionDeviceIdentifier programDurationSeconds isProgramConsecutive executionPlan { __typename ... on TariffTaskExecutionPlan { today { __typename ...ExecutionPlanData } tomorrow { __typename ...ExecutionPlanData } } } startTimeCondition { __typename ...StartEndTimeCondition } endTimeCondition { __typename ...StartEndTimeCondition } days subtitle } } } }  fragment ExecutionPlanData on TariffTaskExecutionPlanFrame { isCurrentTimeFrame rate status time }  fragment StartEndTimeCondition on TimeCondition { event time offsetMinutes }"

    const val OPERATION_NAME: String = "FetchTariffTask"

    // Builds fake response data for this query from the given resolver and builder block
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(
      FetchTariffTaskQuery_ResponseAdapter.Data,
      FetchTariffTaskQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters
    )
  }
}

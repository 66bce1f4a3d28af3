/*
 * Defines a GraphQL query that reads a home's currency and, for one device, the name and tariff
 * task template with today's and tomorrow's execution plan frames. The query object carries four
 * variables, which the variables adapter writes as JSON; the response adapter reads the result
 * into the nested Data classes. The task template is polymorphic, and only the TariffTask branch
 * selects an execution plan. The companion supplies the operation's id, text and name, and a
 * builder that makes fake Data for tests.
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
import nl.daldevio.android.energy.adapter.GetTariffExecutionTemplateQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.GetTariffExecutionTemplateQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.ExecutionPlanData
import nl.daldevio.android.energy.selections.GetTariffExecutionTemplateQuerySelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrameStatus
import nl.daldevio.android.energy.type.TaskExecutionPlanQuery
import nl.daldevio.android.energy.type.TaskTemplateQuery
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * In the document text, homeId selects the home, identifier selects the device, input is passed to
 * taskTemplate and executionPlanInput is passed to executionPlan.
 */
data class GetTariffExecutionTemplateQuery(
  val homeId: Int,
  val identifier: String,
  val `input`: TaskTemplateQuery,
  val executionPlanInput: TaskExecutionPlanQuery,
) : Query<GetTariffExecutionTemplateQuery.Data> {
  /**
   * Returns the fixed operation hash, which can be sent instead of the full document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes all four constructor values into the request's variables object, so every field must
    // be set before the query is executed.
    GetTariffExecutionTemplateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetTariffExecutionTemplateQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root selection tree under the schema's Query type, so the client can match
   * response fields to the selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  )
    .selections(GetTariffExecutionTemplateQuerySelections.__root)
    .build()
  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val currency: CurrencyCode,
      val device: Device?,
    ) {
      data class Device(
        val name: String?,
        val taskTemplate: TaskTemplate?,
      ) {
        /**
         * A task template of any type exposes only its __typename; use asTariffTask to reach the
         * execution plan.
         */
        interface TaskTemplate {
          val __typename: String

          companion object {
            /**
             * Returns null for any template that is not a TariffTaskTaskTemplate, so callers can
             * branch without their own type checks.
             */
            fun TaskTemplate.asTariffTask(): TariffTaskTaskTemplate? = this as? TariffTaskTaskTemplate
          }
        }

        data class OtherTaskTemplate(
          override val __typename: String,
        ) : TaskTemplate

        data class TariffTaskTaskTemplate(
          override val __typename: String,
          val executionPlan: ExecutionPlan?,
        ) : TaskTemplate {
          /**
           * The today and tomorrow lists are non-null but may be empty; each frame carries the
           * fields of the ExecutionPlanData fragment.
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
                 * Today implements ExecutionPlanData, so this cast always succeeds and the result
                 * is never null.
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
                /**
                 * As with Today, the cast always succeeds because Tomorrow implements the fragment
                 * interface.
                 */
                fun Tomorrow.executionPlanData(): ExecutionPlanData? = this as? ExecutionPlanData
              }
            }
          }
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "0fcee7d2dd62a244390e2bb90887b2a8b006f05b496a2cd27990a645b4529308"

    /**
     * Each ${'$'} produces a literal dollar sign, so the GraphQL variable names stay in the text
     * instead of being read as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetTariffExecutionTemplate(${'$'}homeId: Int!, ${'$'}identifier: String!, ${'$'}input: TaskTemplateQuery!, ${'$'}executionPlanInput: TaskExecutionPlanQuery!) { home(id: ${'$'}homeId) { currency device(identifier: ${'$'}identifier) { name taskTemplate(input: ${'$'}input) { __typename ... on TariffTask { executionPlan(input: ${'$'}executionPlanInput) { __typename ... on TariffTaskExecutionPlan { today { __typename ...ExecutionPlanData } tomorrow { __typename ...ExecutionPlanData } } } } } } } }  fragment ExecutionPlanData on TariffTaskExecutionPlanFrame { isCurrentTimeFrame rate status time }"

    const val OPERATION_NAME: String = "GetTariffExecutionTemplate"

    /**
     * Builds Data without a server: block sets chosen fields through a QueryBuilder, the resolver
     * fills in the rest from the schema's types, and the response adapter then reads the result
     * under the Query root.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(
      GetTariffExecutionTemplateQuery_ResponseAdapter.Data,
      GetTariffExecutionTemplateQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters
    )
  }
}

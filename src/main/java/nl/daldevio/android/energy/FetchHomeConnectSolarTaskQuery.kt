/*
 * Describes one Apollo Kotlin GraphQL query that takes a home id, a task filter and a device
 * identifier, and asks for that home's device and matching task. The query class supplies the
 * operation's id, text and name. It writes its three variables through the variables adapter and
 * reads responses through the response adapter into the nested Data types. Each polymorphic field
 * is an interface with one concrete type for the fragment that was selected, plus an Other type
 * for any other concrete type. The companion's Data function builds a fake response from the
 * schema for tests.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import nl.daldevio.android.energy.adapter.FetchHomeConnectSolarTaskQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.FetchHomeConnectSolarTaskQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.StartEndTimeCondition
import nl.daldevio.android.energy.selections.FetchHomeConnectSolarTaskQuerySelections
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.buildQuery
import nl.daldevio.android.energy.type.TaskFilterInput
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema

import org.joda.time.DateTime

/**
 * The three properties fill the operation's $homeId, $filter and $identifier variables. Because
 * this is a data class, two queries with equal variables compare equal.
 */
data class FetchHomeConnectSolarTaskQuery(
  val homeId: Int, 
  val filter: TaskFilterInput, 
  val identifier: String
) : Query<FetchHomeConnectSolarTaskQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes the properties of this instance as the request's variables
    // object.
    FetchHomeConnectSolarTaskQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that the response is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = FetchHomeConnectSolarTaskQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root "data" field, typed as the schema's Query, together with the whole
   * selection tree of this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  ).selections(FetchHomeConnectSolarTaskQuerySelections.__root).build()

  /**
   * home is null when the server returns null for home(id:), for example for an unknown id.
   */
  data class Data(
    val home: Home?
  ) : Query.Data {
    data class Home(
      val device: Device?,
      val task: Task?
    ) {
      interface Device {
        val __typename: String

        val name: String?

        companion object {
          // Uses a safe cast, so it returns null for OtherDevice or any other implementation
          // instead of throwing.
          fun Device.asIntegrationDevice() = this as? Home.IntegrationDeviceDevice
        }
      }

      interface Task {
        val __typename: String

        companion object {
          fun Task.asHomeConnectSolarTask() = this as? Home.HomeConnectSolarTaskTask
        }
      }

      data class IntegrationDeviceDevice(
        override val __typename: String,
        override val name: String?,
        val details: Details?
      ) : Home.Device {
        interface Details {
          val __typename: String

          companion object {
            /**
             * Returns null unless the details object is the Home Connect variant, so callers must
             * handle the OtherDetails case.
             */
            fun Details.asHomeConnectDeviceDetails() = this as?
                Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails
          }
        }

        data class OtherDetails(
          override val __typename: String
        ) : Details

        data class HomeConnectDeviceDetailsDetails(
          override val __typename: String,
          val displayStatus: String,
          val selectedProgram: SelectedProgram?
        ) : Details {
          /**
           * displayDuration may be null, while displayString and displayName are declared
           * non-null.
           */
          data class SelectedProgram(
            val displayString: String,
            val displayName: String,
            val displayDuration: String?
          )
        }
      }

      /**
       * Keeps name because name is selected on the interface, outside any type condition.
       */
      data class OtherDevice(
        override val __typename: String,
        override val name: String?
      ) : Home.Device

      /**
       * Only a HomeConnectSolarTask response fills these fields; any other task type arrives as
       * OtherTask with just __typename.
       */
      data class HomeConnectSolarTaskTask(
        override val __typename: String,
        val identifier: String,
        val isEnabled: Boolean,
        val actionDeviceIdentifier: String,
        val startTimeCondition: StartTimeCondition?,
        val endTimeCondition: EndTimeCondition?,
        val scheduleWindow: ScheduleWindow?,
        val subtitle: String
      ) : Home.Task {
        /**
         * Either bound may be null on its own. Reading these DateTime values needs a custom scalar
         * adapter in the CustomScalarAdapters used for parsing.
         */
        data class ScheduleWindow(
          val finishesAtMax: DateTime?,
          val finishesAtMin: DateTime?
        )

        /**
         * Has the same shape as EndTimeCondition. Both implement the StartEndTimeCondition
         * fragment interface, so shared code can read event, time and offsetMinutes from either.
         */
        data class StartTimeCondition(
          val __typename: String,
          override val event: TimerEvent,
          override val time: String?,
          override val offsetMinutes: Int?
        ) : StartEndTimeCondition {
          companion object {
            /**
             * This class already implements the fragment interface, so the cast always succeeds
             * and only changes the static type.
             */
            fun StartTimeCondition.startEndTimeCondition() = this as? StartEndTimeCondition
          }
        }

        data class EndTimeCondition(
          val __typename: String,
          override val event: TimerEvent,
          override val time: String?,
          override val offsetMinutes: Int?
        ) : StartEndTimeCondition {
          companion object {
            fun EndTimeCondition.startEndTimeCondition() = this as? StartEndTimeCondition
          }
        }
      }

      /**
       * Fallback for any task whose __typename is not HomeConnectSolarTask.
       */
      data class OtherTask(
        override val __typename: String
      ) : Home.Task
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4dd404cc7033924e814e3c1c57c0f8a85beda368b3b004d70fddf7d65bb3e929"

    /**
     * Each ${'$'} yields a literal dollar sign for a variable. The fragment definition follows the
     * query because both time-condition selections spread it.
     */
    val OPERATION_DOCUMENT: String = "query FetchHomeConnectSolarTask(${'$'}homeId: Int!, ${'$'}filter: TaskFilterInput!, ${'$'}identifier: String!) { home(id: ${'$'}homeId) { device(identifier: ${'$'}identifier) { __typename name ... on IntegrationDevice { details { __typename ... on HomeConnectDeviceDetails { displayStatus selectedProgram { displayString displayName displayDuration } } } } } task(filter: ${'$'}filter) { __typename ... on HomeConnectSolarTask { identifier isEnabled actionDeviceIdentifier startTimeCondition { __typename ...StartEndTimeCondition } endTimeCondition { __typename ...StartEndTimeCondition } scheduleWindow { finishesAtMax finishesAtMin } subtitle } } } }  fragment StartEndTimeCondition on TimeCondition { event time offsetMinutes }"

    const val OPERATION_NAME: String = "FetchHomeConnectSolarTask"

    /**
     * Fields not set in block are filled by the resolver, which by default uses the schema.
     * buildData then passes the result through the response adapter and the root selections to
     * produce a typed Data.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: (QueryBuilder.() -> Unit) = {}): FetchHomeConnectSolarTaskQuery.Data =
        buildData(FetchHomeConnectSolarTaskQuery_ResponseAdapter.Data,
        FetchHomeConnectSolarTaskQuerySelections.__root, "Query", GlobalBuilder.buildQuery(block), resolver,
        __CustomScalarAdapters)
  }
}

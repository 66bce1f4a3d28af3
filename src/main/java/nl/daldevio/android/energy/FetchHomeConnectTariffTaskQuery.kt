/*
 * Defines one GraphQL query that, for a home chosen by id, reads its currency, a device picked by
 * identifier and a task picked by filter, and maps the JSON reply onto a typed tree of Kotlin
 * classes. The query object holds the four variables. The Apollo runtime writes them through
 * serializeVariables, sends the operation, and decodes the reply through adapter() into Data. Each
 * polymorphic server type becomes an interface with one class per selected type plus an Other
 * class that holds only __typename, and the companion casts let callers narrow it. The outer
 * companion can also build fake Data from the schema.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import java.io.IOException

import nl.daldevio.android.energy.adapter.FetchHomeConnectTariffTaskQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.FetchHomeConnectTariffTaskQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.ExecutionPlanData
import nl.daldevio.android.energy.fragment.HomeConnectTariffDevice
import nl.daldevio.android.energy.fragment.HomeConnectTariffTask
import nl.daldevio.android.energy.fragment.IntegrationDeviceHomeConnectTariffDevice
import nl.daldevio.android.energy.fragment.StartEndTimeCondition
import nl.daldevio.android.energy.selections.FetchHomeConnectTariffTaskQuerySelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.HomeConnectTariffTaskSchedulePeriodInput
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrameStatus
import nl.daldevio.android.energy.type.TaskFilterInput
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

import org.joda.time.DateTime

/**
 * The constructor values are the operation's variables, and data-class equality compares all four.
 * schedulePeriodInput defaults to Optional.Absent, so unless it is set the variable is left out of
 * the variables JSON. Optional.Present(null) differs from this because it sends an explicit null.
 */
data class FetchHomeConnectTariffTaskQuery(
  val homeId: Int,
  val filter: TaskFilterInput,
  val identifier: String,
  val schedulePeriodInput: Optional<HomeConnectTariffTaskSchedulePeriodInput?> = Optional.Absent,
) : Query<FetchHomeConnectTariffTaskQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID, which lets the operation be referred to without sending the
   * full OPERATION_DOCUMENT text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter writes this object's fields into the writer. The custom scalar adapters
   * are passed on so that custom scalars inside the input types can be encoded.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FetchHomeConnectTariffTaskQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so it reads a JSON object. The result decodes the reply's
   * data object into Data.
   */
  override fun adapter(): Adapter<Data> = FetchHomeConnectTariffTaskQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the schema's root Query type with the compiled selection tree. This gives schema-aware
   * code, such as cache normalization, the same field layout as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", nl.daldevio.android.energy.type.Query.type)
      .selections(FetchHomeConnectTariffTaskQuerySelections.__root)
      .build()

  /**
   * home is nullable, so callers must check it before reaching currency, device or task.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    // currency is always present when home is. device and task are each null when the server
    // returns no match for the identifier or filter.
    data class Home(
      val currency: CurrencyCode,
      /**
       * Fetch a device of the home by comparing the identifier.
       */
      val device: Device?,
      /**
       * Fetch a task of the home by comparing the filter.
       */
      val task: Task?,
    ) {
      /**
       * A task comes in two shapes here. HomeConnectTariffTaskTask carries the
       * HomeConnectTariffTask fragment's fields, and OtherTask carries only __typename.
       */
      interface Task {
        val __typename: String

        companion object {
          /**
           * Both casts use as?, so both give null for an OtherTask. One returns the fragment
           * interface, the other returns the concrete class.
           */
          fun Task.homeConnectTariffTask(): HomeConnectTariffTask? = this as? HomeConnectTariffTask

          fun Task.asHomeConnectTariffTask():
              HomeConnectTariffTaskTask? = this as? HomeConnectTariffTaskTask
        }
      }

      /**
       * Implements both Task and the HomeConnectTariffTask fragment, so the same object can be
       * passed wherever either type is expected.
       */
      data class HomeConnectTariffTaskTask(
        override val __typename: String,
        override val isEnabled: Boolean,
        /**
         * Start condition of the task.
         */
        override val startTimeCondition: StartTimeCondition?,
        /**
         * End condition of the task.
         */
        override val endTimeCondition: EndTimeCondition?,
        /**
         * Period of the schedule to generate an execution plan for.
         */
        override val schedulePeriod: SchedulePeriod?,
      ) : Task, HomeConnectTariffTask {
        /**
         * The window is chosen by the schedulePeriodInput variable. startsAt and finishesAt are
         * Joda DateTime, so decoding them needs a matching custom scalar adapter.
         */
        data class SchedulePeriod(
          /**
           * The start of the period.
           */
          override val startsAt: DateTime?,
          /**
           * The finish of the period.
           */
          override val finishesAt: DateTime?,
          /**
           * Execution plan for the period.
           */
          override val executionPlan: ExecutionPlan?,
        ) : HomeConnectTariffTask.SchedulePeriod {
          /**
           * today and tomorrow are non-null lists. No frames shows up as an empty list, which is
           * not the same as a null executionPlan.
           */
          data class ExecutionPlan(
            /**
             * Execution plan for today.
             */
            override val today: List<Today>,
            /**
             * Execution plan for tomorrow.
             */
            override val tomorrow: List<Tomorrow>,
          ) : HomeConnectTariffTask.SchedulePeriod.ExecutionPlan {
            /**
             * Today and Tomorrow have identical fields. They stay separate classes because each
             * implements its own list's fragment interface. time is kept as a raw String, not a
             * DateTime.
             */
            data class Today(
              override val __typename: String,
              /**
               * Returns whether the frame is happening in actual time.
               */
              override val isCurrentTimeFrame: Boolean,
              override val rate: Double,
              /**
               * Status of the frame.
               */
              override val status: TariffTaskExecutionPlanFrameStatus,
              /**
               * Time of the frame.
               */
              override val time: String,
            ) : ExecutionPlanData, HomeConnectTariffTask.SchedulePeriod.ExecutionPlan.Today {
              companion object {
                /**
                 * Today implements ExecutionPlanData, so this cast never returns null.
                 */
                fun Today.executionPlanData(): ExecutionPlanData? = this as? ExecutionPlanData
              }
            }

            /**
             * Mirrors Today field for field, for the frames in the tomorrow list.
             */
            data class Tomorrow(
              override val __typename: String,
              /**
               * Returns whether the frame is happening in actual time.
               */
              override val isCurrentTimeFrame: Boolean,
              override val rate: Double,
              /**
               * Status of the frame.
               */
              override val status: TariffTaskExecutionPlanFrameStatus,
              /**
               * Time of the frame.
               */
              override val time: String,
            ) : ExecutionPlanData, HomeConnectTariffTask.SchedulePeriod.ExecutionPlan.Tomorrow {
              companion object {
                /**
                 * Tomorrow implements ExecutionPlanData, so this cast never returns null.
                 */
                fun Tomorrow.executionPlanData(): ExecutionPlanData? = this as? ExecutionPlanData
              }
            }
          }
        }

        /**
         * event is required. time and offsetMinutes may each be null, so callers must handle a
         * condition that carries only an event.
         */
        data class StartTimeCondition(
          override val __typename: String,
          /**
           * Start event
           */
          override val event: TimerEvent,
          /**
           * Start specified time.
           */
          override val time: String?,
          /**
           * Start offset minutes.
           */
          override val offsetMinutes: Int?,
        ) : StartEndTimeCondition, HomeConnectTariffTask.StartTimeCondition {
          companion object {
            /**
             * StartTimeCondition implements StartEndTimeCondition, so this cast never returns
             * null.
             */
            fun StartTimeCondition.startEndTimeCondition(): StartEndTimeCondition? = this as? StartEndTimeCondition
          }
        }

        /**
         * Same shape as StartTimeCondition, but it implements the end-condition interface of the
         * HomeConnectTariffTask fragment.
         */
        data class EndTimeCondition(
          override val __typename: String,
          /**
           * End event
           */
          override val event: TimerEvent,
          /**
           * End specified time.
           */
          override val time: String?,
          /**
           * End offset minutes.
           */
          override val offsetMinutes: Int?,
        ) : StartEndTimeCondition, HomeConnectTariffTask.EndTimeCondition {
          companion object {
            /**
             * EndTimeCondition implements StartEndTimeCondition, so this cast never returns null.
             */
            fun EndTimeCondition.startEndTimeCondition(): StartEndTimeCondition? = this as? StartEndTimeCondition
          }
        }
      }

      /**
       * Holds a task whose type is not HomeConnectTariffTask, so none of the fragment's fields are
       * available on it.
       */
      data class OtherTask(
        override val __typename: String,
      ) : Task

      /**
       * Device extends the HomeConnectTariffDevice fragment, so every device exposes __typename
       * and a nullable name.
       */
      interface Device : HomeConnectTariffDevice {
        override val __typename: String

        override val name: String?

        companion object {
          // Device extends HomeConnectTariffDevice, so this cast never returns null.
          // asIntegrationDevice returns null for an OtherDevice.
          fun Device.homeConnectTariffDevice(): HomeConnectTariffDevice? = this as? HomeConnectTariffDevice

          fun Device.asIntegrationDevice():
              IntegrationDeviceDevice? = this as? IntegrationDeviceDevice
        }
      }

      /**
       * Only IntegrationDevice selects details. details can still be null even here.
       */
      data class IntegrationDeviceDevice(
        override val __typename: String,
        override val name: String?,
        /**
         * Details of the device.
         */
        override val details: Details?,
      ) : Device, IntegrationDeviceHomeConnectTariffDevice {
        /**
         * Details has two shapes, HomeConnectDeviceDetailsDetails and OtherDetails.
         */
        interface Details : IntegrationDeviceHomeConnectTariffDevice.Details {
          override val __typename: String

          companion object {
            /**
             * Returns null for OtherDetails. The display and program fields exist only on the
             * HomeConnectDeviceDetails shape.
             */
            fun Details.asHomeConnectDeviceDetails():
                HomeConnectDeviceDetailsDetails? = this as? HomeConnectDeviceDetailsDetails
          }
        }

        /**
         * displayStatus and isReadyForRemoteStart are always present. displayMessage and
         * selectedProgram may be null.
         */
        data class HomeConnectDeviceDetailsDetails(
          override val __typename: String,
          /**
           * Additional display status of the device.
           */
          override val displayStatus: String,
          /**
           * Additional display message of the device.
           */
          override val displayMessage: String?,
          /**
           * Returns true whether a remote start is allowed.
           */
          override val isReadyForRemoteStart: Boolean,
          /**
           * Retrieves the status of the selected program.
           */
          override val selectedProgram: SelectedProgram?,
        ) : Details, IntegrationDeviceHomeConnectTariffDevice.HomeConnectDeviceDetailsDetails {
          /**
           * durationSeconds is a count of seconds and may be null, as may displayDuration.
           * displayName, displayString and programKey are always set.
           */
          data class SelectedProgram(
            /**
             * The name of the program for UI.
             */
            override val displayName: String,
            override val displayString: String,
            /**
             * The duration in a human-readable format.
             */
            override val displayDuration: String?,
            /**
             * The estimated duration in seconds.
             */
            override val durationSeconds: Int?,
            /**
             * The HomeConnect program key.
             */
            override val programKey: String,
          ) : IntegrationDeviceHomeConnectTariffDevice.HomeConnectDeviceDetailsDetails.SelectedProgram
        }

        /**
         * Holds details of any type other than HomeConnectDeviceDetails, with only __typename.
         */
        data class OtherDetails(
          override val __typename: String,
        ) : Details, IntegrationDeviceHomeConnectTariffDevice.Details
      }

      /**
       * Holds any device that is not an IntegrationDevice. It has name but no details, matching
       * the fragment's selections.
       */
      data class OtherDevice(
        override val __typename: String,
        override val name: String?,
      ) : Device, HomeConnectTariffDevice
    }
  }

  /**
   * The fake Data builder defaults its resolver to DefaultFakeResolver over all schema types. It
   * runs the block through GlobalBuilder.buildQuery, then lets buildData read that map through the
   * response adapter and root selections, starting from the "Query" type.
   */
  companion object {
    const val OPERATION_ID: String = "bc9c201fe2f10d83d705499cfdf7d0accf761c69438dc3ca73b46b8e03a36e92"

    /**
     * Matches the operation name inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "FetchHomeConnectTariffTask"

    /**
     * A getter, so the string is assembled on each access. ${'$'} inserts a literal dollar sign,
     * because a bare $ would start a Kotlin template. The fragment definitions follow the
     * operation, and their fields must stay in step with the selections, the response adapter and
     * the classes above.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FetchHomeConnectTariffTask(${'$'}homeId: Int!, ${'$'}filter: TaskFilterInput!, ${'$'}identifier: String!, ${'$'}schedulePeriodInput: HomeConnectTariffTaskSchedulePeriodInput) { home(id: ${'$'}homeId) { currency device(identifier: ${'$'}identifier) { __typename ...HomeConnectTariffDevice } task(filter: ${'$'}filter) { __typename ... on HomeConnectTariffTask { __typename ...HomeConnectTariffTask } } } }  fragment HomeConnectTariffDevice on Device { __typename name ... on IntegrationDevice { details { __typename ... on HomeConnectDeviceDetails { displayStatus displayMessage isReadyForRemoteStart selectedProgram { displayName displayString displayDuration durationSeconds programKey } } } } }  fragment StartEndTimeCondition on TimeCondition { event time offsetMinutes }  fragment ExecutionPlanData on TariffTaskExecutionPlanFrame { isCurrentTimeFrame rate status time }  fragment HomeConnectTariffTask on HomeConnectTariffTask { isEnabled startTimeCondition { __typename ...StartEndTimeCondition } endTimeCondition { __typename ...StartEndTimeCondition } schedulePeriod(input: ${'$'}schedulePeriodInput) { startsAt finishesAt executionPlan { today { __typename ...ExecutionPlanData } tomorrow { __typename ...ExecutionPlanData } } } }"

    /**
     * Builds a fake [FetchHomeConnectTariffTaskQuery.Data] from the resolver and the builder block.
     */
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): FetchHomeConnectTariffTaskQuery.Data = buildData(
      FetchHomeConnectTariffTaskQuery_ResponseAdapter.Data,
      FetchHomeConnectTariffTaskQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}

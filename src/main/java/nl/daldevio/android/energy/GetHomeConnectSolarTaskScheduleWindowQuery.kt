/*
 * Defines one GraphQL query for the Apollo Kotlin runtime. It fetches a single device of a home by
 * identifier, along with its Home Connect details and its solar task template, which includes the
 * schedule window and the start and end time conditions. The query object carries the four
 * variables and gives the runtime its id, document text, name, variable writer and response
 * adapter. The response is modelled as nested Data, Home and Device types: sealed interfaces
 * mirror each fragment, and concrete data classes per device shape implement them. Callers narrow
 * values with the as… helpers, which return null on a type mismatch.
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
import nl.daldevio.android.energy.adapter.GetHomeConnectSolarTaskScheduleWindowQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.GetHomeConnectSolarTaskScheduleWindowQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.GetHomeConnectSolarTaskScheduleWindowQuerySelections
import nl.daldevio.android.energy.type.HomeConnectSolarTaskScheduleWindowInput
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TaskTemplateQuery
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery
import org.joda.time.DateTime

/**
 * Equality comes from the four variables, so two instances with the same values compare equal.
 * scheduleWindowInput defaults to Optional.Absent, which differs from Optional.Present(null); the
 * document declares it without !, so it may be left out.
 */
public data class GetHomeConnectSolarTaskScheduleWindowQuery(
  public val homeId: Int,
  public val identifier: String,
  public val input: TaskTemplateQuery,
  public val scheduleWindowInput: Optional<HomeConnectSolarTaskScheduleWindowInput?> = Optional.Absent
) : Query<GetHomeConnectSolarTaskScheduleWindowQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writing is delegated to the variables adapter, which receives this instance and the custom
   * scalar adapters for any custom scalars among the inputs.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = GetHomeConnectSolarTaskScheduleWindowQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data response adapter for reading the response object; the nested device types
   * are parsed there, not here.
   */
  public override fun adapter(): Adapter<Data> = GetHomeConnectSolarTaskScheduleWindowQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed with the schema's Query type. Its selections are the
   * same __root set the fake-data builder below uses, so both describe one response shape.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type =
        nl.daldevio.android.energy.type.Query.type
  ).selections(GetHomeConnectSolarTaskScheduleWindowQuerySelections.__root).build()

  /**
   * home and the device inside it are both nullable, so a missing home or an unknown identifier
   * must be handled before any fragment data is read.
   */
  public data class Data(
    public val home: Home?
  ) : Query.Data {
    public data class Home(
      public val device: Device?
    ) {
      /**
       * Implemented by three concrete classes below: OtherDevice,
       * IntegrationDeviceTaskDeviceDevice and OtherTaskDeviceDevice. __typename and name are
       * selected outside any fragment.
       */
      public sealed interface Device {
        public val __typename: String

        public val name: String?

        public companion object {
          // Each helper is a safe cast that yields null on mismatch. For example, an
          // OtherTaskDeviceDevice gives a value from asTaskDevice() but null from
          // asIntegrationDevice() and asIntegrationDeviceTaskDevice().
          public fun Device.asIntegrationDevice(): IntegrationDeviceDevice? = this as? IntegrationDeviceDevice

          public fun Device.asTaskDevice(): TaskDeviceDevice? = this as? TaskDeviceDevice

          public fun Device.asIntegrationDeviceTaskDevice(): IntegrationDeviceTaskDeviceDevice? = this as? IntegrationDeviceTaskDeviceDevice
        }
      }

      public sealed interface IntegrationDeviceDevice : Device {
        public override val __typename: String

        public override val name: String?

        public val details: Details?

        public sealed interface Details {
          public val __typename: String

          public companion object {
            public fun Details.asHomeConnectDeviceDetails(): HomeConnectDeviceDetailsDetails? = this as? HomeConnectDeviceDetailsDetails
          }
        }

        /**
         * displayStatus is non-null but selectedProgram may be null, so a device with a status and
         * no chosen program still yields this type.
         */
        public sealed interface HomeConnectDeviceDetailsDetails : Details {
          public override val __typename: String

          public val displayStatus: String

          public val selectedProgram: SelectedProgram?

          public interface SelectedProgram {
            public val displayString: String

            public val displayName: String

            public val displayDuration: String?
          }
        }
      }

      /**
       * Mirrors the TaskDevice fragment; taskTemplate is read from the field that takes the
       * query's input variable.
       */
      public sealed interface TaskDeviceDevice : Device {
        public override val __typename: String

        public override val name: String?

        public val taskTemplate: TaskTemplate?

        public sealed interface TaskTemplate {
          public val __typename: String

          public val type: TaskType

          public companion object {
            public fun TaskTemplate.asHomeConnectSolarTask(): HomeConnectSolarTaskTaskTemplate? = this as? HomeConnectSolarTaskTaskTemplate
          }
        }

        /**
         * Only this template subtype carries actionDeviceIdentifier, the schedule window and the
         * time conditions; other templates keep just __typename and type.
         */
        public sealed interface HomeConnectSolarTaskTaskTemplate : TaskTemplate {
          public override val __typename: String

          public override val type: TaskType

          public val actionDeviceIdentifier: String

          public val scheduleWindow: ScheduleWindow?

          public val startTimeCondition: StartTimeCondition?

          public val endTimeCondition: EndTimeCondition?

          public interface ScheduleWindow {
            // Both bounds are Joda DateTime values and either may be null, so a comparison must
            // handle a window with one bound or none.
            public val finishesAtMax: DateTime?

            public val finishesAtMin: DateTime?
          }

          /**
           * time stays a raw String and is not parsed, unlike the schedule window bounds.
           */
          public interface StartTimeCondition {
            public val time: String?
          }

          public interface EndTimeCondition {
            public val time: String?
          }
        }
      }

      /**
       * Fallback for a device matching neither fragment; only __typename and name exist on it.
       */
      public data class OtherDevice(
        public override val __typename: String,
        public override val name: String?
      ) : Device

      /**
       * Covers a device that is both an IntegrationDevice and a TaskDevice. Inside this class,
       * Details and TaskTemplate resolve to its own nested interfaces, which extend the outer
       * ones, so these overrides narrow the property types.
       */
      public data class IntegrationDeviceTaskDeviceDevice(
        public override val __typename: String,
        public override val name: String?,
        public override val details: Details?,
        public override val taskTemplate: TaskTemplate?
      ) : IntegrationDeviceDevice, TaskDeviceDevice {
        /**
         * Implements both the nested Details and the outer HomeConnectDeviceDetailsDetails
         * interface, so either class's asHomeConnectDeviceDetails helper finds it.
         */
        public data class HomeConnectDeviceDetailsDetails(
          public override val __typename: String,
          public override val displayStatus: String,
          public override val selectedProgram: SelectedProgram?
        ) : Details, IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails {
          public data class SelectedProgram(
            public override val displayString: String,
            public override val displayName: String,
            public override val displayDuration: String?
          ) : IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram
        }

        /**
         * Holds details of any other type; only __typename is kept.
         */
        public data class OtherDetails(
          public override val __typename: String
        ) : Details, IntegrationDeviceDevice.Details

        public sealed interface Details : IntegrationDeviceDevice.Details {
          public override val __typename: String

          public companion object {
            public fun IntegrationDeviceTaskDeviceDevice.Details.asHomeConnectDeviceDetails(): IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails? = this as? IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails
          }
        }

        /**
         * Repeated under OtherTaskDeviceDevice with the same fields. Both copies implement
         * TaskDeviceDevice.HomeConnectSolarTaskTaskTemplate, so code written against that
         * interface handles either one.
         */
        public data class HomeConnectSolarTaskTaskTemplate(
          public override val __typename: String,
          public override val type: TaskType,
          public override val actionDeviceIdentifier: String,
          public override val scheduleWindow: ScheduleWindow?,
          public override val startTimeCondition: StartTimeCondition?,
          public override val endTimeCondition: EndTimeCondition?
        ) : TaskTemplate, TaskDeviceDevice.HomeConnectSolarTaskTaskTemplate {
          public data class ScheduleWindow(
            public override val finishesAtMax: DateTime?,
            public override val finishesAtMin: DateTime?
          ) : TaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.ScheduleWindow

          public data class StartTimeCondition(
            public override val time: String?
          ) : TaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.StartTimeCondition

          public data class EndTimeCondition(
            public override val time: String?
          ) : TaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.EndTimeCondition
        }

        /**
         * Fallback for any template type other than HomeConnectSolarTask; type is still non-null.
         */
        public data class OtherTaskTemplate(
          public override val __typename: String,
          public override val type: TaskType
        ) : TaskTemplate, TaskDeviceDevice.TaskTemplate

        public sealed interface TaskTemplate : TaskDeviceDevice.TaskTemplate {
          public override val __typename: String

          public override val type: TaskType

          public companion object {
            public fun IntegrationDeviceTaskDeviceDevice.TaskTemplate.asHomeConnectSolarTask(): IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate? = this as? IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate
          }
        }
      }

      /**
       * Covers a TaskDevice with no IntegrationDevice fragment, so it has no details. Its template
       * classes mirror those of IntegrationDeviceTaskDeviceDevice.
       */
      public data class OtherTaskDeviceDevice(
        public override val __typename: String,
        public override val name: String?,
        public override val taskTemplate: TaskTemplate?
      ) : TaskDeviceDevice {
        public data class HomeConnectSolarTaskTaskTemplate(
          public override val __typename: String,
          public override val type: TaskType,
          public override val actionDeviceIdentifier: String,
          public override val scheduleWindow: ScheduleWindow?,
          public override val startTimeCondition: StartTimeCondition?,
          public override val endTimeCondition: EndTimeCondition?
        ) : TaskTemplate, TaskDeviceDevice.HomeConnectSolarTaskTaskTemplate {
          public data class ScheduleWindow(
            public override val finishesAtMax: DateTime?,
            public override val finishesAtMin: DateTime?
          ) : TaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.ScheduleWindow

          public data class StartTimeCondition(
            public override val time: String?
          ) : TaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.StartTimeCondition

          public data class EndTimeCondition(
            public override val time: String?
          ) : TaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.EndTimeCondition
        }

        public data class OtherTaskTemplate(
          public override val __typename: String,
          public override val type: TaskType
        ) : TaskTemplate, TaskDeviceDevice.TaskTemplate

        public sealed interface TaskTemplate : TaskDeviceDevice.TaskTemplate {
          public override val __typename: String

          public override val type: TaskType

          public companion object {
            /**
             * The receiver type limits this helper to templates read from an
             * OtherTaskDeviceDevice; the TaskDeviceDevice.TaskTemplate helper covers both device
             * classes.
             */
            public fun OtherTaskDeviceDevice.TaskTemplate.asHomeConnectSolarTask(): OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate? = this as? OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate
          }
        }
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "2d5bcbff3697c280d8a2bdc4e4e051e8b43c1cd4c5b2f4219883dbbe40f394ac"

    /**
     * Declared with a getter rather than const. Each ${'$'} yields a literal dollar sign, because
     * a bare $ would start a Kotlin string template, so $homeId reaches the server as a variable
     * reference.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetHomeConnectSolarTaskScheduleWindow(${'$'}homeId: Int!, ${'$'}identifier: String!, ${'$'}input: TaskTemplateQuery!, ${'$'}scheduleWindowInput: HomeConnectSolarTaskScheduleWindowInput) { home(id: ${'$'}homeId) { device(identifier: ${'$'}identifier) { __typename name ... on IntegrationDevice { details { __typename ... on HomeConnectDeviceDetails { displayStatus selectedProgram { displayString displayName displayDuration } } } } ... on TaskDevice { taskTemplate(input: ${'$'}input) { __typename type ... on HomeConnectSolarTask { actionDeviceIdentifier scheduleWindow(input: ${'$'}scheduleWindowInput) { finishesAtMax finishesAtMin } startTimeCondition { time } endTimeCondition { time } } } } } } }"

    /**
     * Matches the operation name declared inside OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "GetHomeConnectSolarTaskScheduleWindow"

    // Builds fake response data for tests from the schema
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data = buildData(
      GetHomeConnectSolarTaskScheduleWindowQuery_ResponseAdapter.Data,
      GetHomeConnectSolarTaskScheduleWindowQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters
    )
  }
}

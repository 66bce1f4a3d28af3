/*
 * Describes one GraphQL query for the Apollo Kotlin client: for a home, it fetches the currency
 * and one device by identifier; if that device's task template is a HomeConnectTariffTask, it also
 * fetches that task's start and end conditions and its schedule period, which holds today and
 * tomorrow execution-plan frames. An instance holds the variables, serializeVariables writes them
 * as JSON, and adapter() parses the server reply into the nested Data tree. Interfaces under
 * Data.Home.Device state the result shape, and the data classes under IntegrationDeviceDevice and
 * OtherDevice implement it, so callers can read a task template without knowing the device kind.
 * The companion holds the operation constants and a Data builder that makes fake results.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.adapter.GetHomeConnectTariffExecutionPlanQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.GetHomeConnectTariffExecutionPlanQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.ExecutionPlanData
import nl.daldevio.android.energy.fragment.HomeConnectTariffDevice
import nl.daldevio.android.energy.fragment.HomeConnectTariffTask
import nl.daldevio.android.energy.fragment.IntegrationDeviceHomeConnectTariffDevice
import nl.daldevio.android.energy.fragment.StartEndTimeCondition
import nl.daldevio.android.energy.selections.GetHomeConnectTariffExecutionPlanQuerySelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.HomeConnectTariffTaskSchedulePeriodInput
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrameStatus
import nl.daldevio.android.energy.type.TaskTemplateQuery
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery
import org.joda.time.DateTime

/**
 * Each constructor property matches one $-variable declared in OPERATION_DOCUMENT.
 * schedulePeriodInput is the only variable declared without "!", so it alone is wrapped in
 * Optional. In Apollo, Optional.Absent leaves the variable out, while Optional.Present(null) sends
 * an explicit null, and the server may treat the two differently.
 */
data class GetHomeConnectTariffExecutionPlanQuery(
  val homeId: Int,
  val identifier: String,
  val `input`: TaskTemplateQuery,
  val schedulePeriodInput: Optional<HomeConnectTariffTaskSchedulePeriodInput?> = Optional.Absent,
) : Query<GetHomeConnectTariffExecutionPlanQuery.Data> {
  /**
   * Returns the OPERATION_ID constant rather than computing anything, so every instance reports
   * the same id whatever its variables.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes this instance's properties as the variables
   * object sent next to the document. Renaming a property here without changing that adapter would
   * break the request.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetHomeConnectTariffExecutionPlanQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * obj() wraps the response adapter so it reads the top-level JSON object of the reply into Data.
   * Fields missing from that object are handled by the adapter, not here.
   */
  override fun adapter(): Adapter<Data> =
      GetHomeConnectTariffExecutionPlanQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field "data" of the schema's Query type and attaches the selection tree.
   * Apollo walks this tree, for example, when it writes the result to its normalized cache or
   * reads it back, so it must select the same fields as the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  ).selections(GetHomeConnectTariffExecutionPlanQuerySelections.__root)
      .build()

  /**
   * home is null when the server returns no home for homeId; callers must check it before reaching
   * currency or device.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    // currency is always present, but device is null when the home has no device matching
    // identifier.
    data class Home(
      val currency: CurrencyCode,
      val device: Device?,
    ) {
      /**
       * Common view of a device, whatever its kind. IntegrationDeviceDevice implements it and adds
       * details, which the HomeConnectTariffDevice fragment selects only on IntegrationDevice;
       * OtherDevice implements it without details.
       */
      interface Device : HomeConnectTariffDevice {
        override val name: String?

        val taskTemplate: TaskTemplate?

        override val __typename: String

        /**
         * Only __typename is guaranteed. The tariff fields are selected through "... on
         * HomeConnectTariffTask", so they exist only on HomeConnectTariffTaskTaskTemplate, and any
         * other template carries just its type name.
         */
        interface TaskTemplate {
          val __typename: String

          companion object {
            /**
             * Safe cast to the shared fragment type; it yields null for a template that is not a
             * tariff task, such as an OtherTaskTemplate.
             */
            inline fun TaskTemplate.homeConnectTariffTask(): HomeConnectTariffTask? =
                this as? HomeConnectTariffTask

            /**
             * Safe cast to this query's own tariff-task type, whose nested members use the query's
             * types rather than the fragment's; it is null when the cast fails.
             */
            inline
                fun
                TaskTemplate.asHomeConnectTariffTask(): HomeConnectTariffTaskTaskTemplate? =
                this as? HomeConnectTariffTaskTaskTemplate
          }
        }

        /**
         * Joins the query's TaskTemplate with the HomeConnectTariffTask fragment interface. A
         * value of this type can therefore be passed to code that only accepts the fragment.
         */
        interface HomeConnectTariffTaskTaskTemplate : TaskTemplate, HomeConnectTariffTask {
          override val startTimeCondition: StartTimeCondition?

          override val endTimeCondition: EndTimeCondition?

          override val schedulePeriod: SchedulePeriod?

          override val __typename: String

          override val isEnabled: Boolean

          /**
           * event is always present, but time and offsetMinutes may each be null, so readers must
           * handle a condition that has only an event.
           */
          interface StartTimeCondition : StartEndTimeCondition,
              HomeConnectTariffTask.StartTimeCondition {
            override val event: TimerEvent

            override val time: String?

            override val offsetMinutes: Int?

            override val __typename: String

            companion object {
              /**
               * Always returns the receiver, because every StartTimeCondition is also a
               * StartEndTimeCondition; despite the nullable return type, it never yields null.
               */
              inline fun StartTimeCondition.startEndTimeCondition(): StartEndTimeCondition? = this
            }
          }

          interface EndTimeCondition : StartEndTimeCondition,
              HomeConnectTariffTask.EndTimeCondition {
            override val event: TimerEvent

            override val time: String?

            override val offsetMinutes: Int?

            override val __typename: String

            companion object {
              /**
               * Same as for the start condition: it returns the receiver unchanged and never null.
               */
              inline fun EndTimeCondition.startEndTimeCondition(): StartEndTimeCondition? = this
            }
          }

          /**
           * startsAt and finishesAt are DateTime values that the custom scalar adapters parse from
           * the reply, and either may be null. executionPlan may also be null, so a period can
           * exist without any frames.
           */
          interface SchedulePeriod : HomeConnectTariffTask.SchedulePeriod {
            override val executionPlan: ExecutionPlan?

            override val startsAt: DateTime?

            override val finishesAt: DateTime?

            interface ExecutionPlan : HomeConnectTariffTask.SchedulePeriod.ExecutionPlan {
              // The lists themselves are non-null, but the shown code puts no limit on their size,
              // so either list may be empty.
              override val today: List<Today>

              override val tomorrow: List<Tomorrow>

              // One frame of today's plan. rate, status and time are required in every frame, and
              // time is kept as the raw string from the server with no parsing. isCurrentTimeFrame
              // marks a frame as current, but the shown code does not check how many frames may
              // carry it.
              interface Today : ExecutionPlanData,
                  HomeConnectTariffTask.SchedulePeriod.ExecutionPlan.Today {
                override val rate: Double

                override val status: TariffTaskExecutionPlanFrameStatus

                override val time: String

                override val __typename: String

                override val isCurrentTimeFrame: Boolean

                companion object {
                  inline fun Today.executionPlanData(): ExecutionPlanData? = this
                }
              }

              // Has the same fields as Today but is a distinct type, because each response field
              // gets its own type. Both extend ExecutionPlanData, so shared code can process
              // frames from both days the same way.
              interface Tomorrow : ExecutionPlanData,
                  HomeConnectTariffTask.SchedulePeriod.ExecutionPlan.Tomorrow {
                override val rate: Double

                override val status: TariffTaskExecutionPlanFrameStatus

                override val time: String

                override val __typename: String

                override val isCurrentTimeFrame: Boolean

                companion object {
                  inline fun Tomorrow.executionPlanData(): ExecutionPlanData? = this
                }
              }
            }
          }
        }

        companion object {
          inline fun Device.homeConnectTariffDevice(): HomeConnectTariffDevice? = this

          /**
           * Yields null for an OtherDevice, so device details are reachable only after this cast
           * succeeds.
           */
          inline fun Device.asIntegrationDevice(): IntegrationDeviceDevice? = this as?
              IntegrationDeviceDevice
        }
      }

      /**
       * Concrete device for IntegrationDevice results. details is nullable even here, so a
       * matching device may still lack details.
       */
      data class IntegrationDeviceDevice(
        override val __typename: String,
        override val name: String?,
        override val details: Details?,
        override val taskTemplate: TaskTemplate?,
      ) : IntegrationDeviceHomeConnectTariffDevice,
          Device {
        /**
         * Details of an integration device: HomeConnectDeviceDetailsDetails when the details are
         * HomeConnectDeviceDetails, otherwise OtherDetails, which carries only __typename.
         */
        interface Details : IntegrationDeviceHomeConnectTariffDevice.Details {
          override val __typename: String

          companion object {
            inline
                fun Details.asHomeConnectDeviceDetails(): HomeConnectDeviceDetailsDetails? = this
                as? HomeConnectDeviceDetailsDetails
          }
        }

        /**
         * displayStatus and isReadyForRemoteStart are always present; displayMessage may be null,
         * and selectedProgram is null when no program is set.
         */
        data class HomeConnectDeviceDetailsDetails(
          override val __typename: String,
          override val displayStatus: String,
          override val displayMessage: String?,
          override val isReadyForRemoteStart: Boolean,
          override val selectedProgram: SelectedProgram?,
        ) : Details,
            IntegrationDeviceHomeConnectTariffDevice.HomeConnectDeviceDetailsDetails {
          /**
           * programKey, displayName and displayString are required, but displayDuration and
           * durationSeconds may both be null, so code that sums durations must skip programs that
           * lack them.
           */
          data class SelectedProgram(
            override val displayName: String,
            override val displayString: String,
            override val displayDuration: String?,
            override val durationSeconds: Int?,
            override val programKey: String,
          ) : IntegrationDeviceHomeConnectTariffDevice.HomeConnectDeviceDetailsDetails.SelectedProgram
        }

        data class OtherDetails(
          override val __typename: String,
        ) : Details

        /**
         * Narrows Device.TaskTemplate so that taskTemplate on IntegrationDeviceDevice can override
         * with this nested type, a covariant override that Kotlin allows for val properties.
         */
        interface TaskTemplate : Device.TaskTemplate {
          override val __typename: String

          companion object {
            inline fun TaskTemplate.homeConnectTariffTask(): HomeConnectTariffTask? = this as?
                HomeConnectTariffTask

            inline
                fun
                TaskTemplate.asHomeConnectTariffTask(): HomeConnectTariffTaskTaskTemplate? = this as?
                HomeConnectTariffTaskTaskTemplate
          }
        }

        /**
         * Concrete tariff task under an integration device. OtherDevice declares a class with the
         * same fields, but as Kotlin data classes the two are never equal: equals first checks the
         * class, so identical values from the two branches compare as false.
         */
        data class HomeConnectTariffTaskTaskTemplate(
          override val __typename: String,
          override val isEnabled: Boolean,
          override val startTimeCondition: StartTimeCondition?,
          override val endTimeCondition: EndTimeCondition?,
          override val schedulePeriod: SchedulePeriod?,
        ) : TaskTemplate,
            HomeConnectTariffTask,
            Device.HomeConnectTariffTaskTaskTemplate {
          data class StartTimeCondition(
            override val __typename: String,
            override val event: TimerEvent,
            override val time: String?,
            override val offsetMinutes: Int?,
          ) : StartEndTimeCondition,
              HomeConnectTariffTask.StartTimeCondition,
              Device.HomeConnectTariffTaskTaskTemplate.StartTimeCondition {
            companion object {
              inline fun StartTimeCondition.startEndTimeCondition(): StartEndTimeCondition? = this
            }
          }

          data class EndTimeCondition(
            override val __typename: String,
            override val event: TimerEvent,
            override val time: String?,
            override val offsetMinutes: Int?,
          ) : StartEndTimeCondition,
              HomeConnectTariffTask.EndTimeCondition,
              Device.HomeConnectTariffTaskTaskTemplate.EndTimeCondition {
            companion object {
              inline fun EndTimeCondition.startEndTimeCondition(): StartEndTimeCondition? = this
            }
          }

          /**
           * Implements both the fragment's and this query's SchedulePeriod, so a period can be
           * passed to code typed for either.
           */
          data class SchedulePeriod(
            override val startsAt: DateTime?,
            override val finishesAt: DateTime?,
            override val executionPlan: ExecutionPlan?,
          ) : HomeConnectTariffTask.SchedulePeriod,
              Device.HomeConnectTariffTaskTaskTemplate.SchedulePeriod {
            data class ExecutionPlan(
              override val today: List<Today>,
              override val tomorrow: List<Tomorrow>,
            ) : HomeConnectTariffTask.SchedulePeriod.ExecutionPlan,
                Device.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan {
              /**
               * Frame values read from the reply; every field is required.
               */
              data class Today(
                override val __typename: String,
                override val isCurrentTimeFrame: Boolean,
                override val rate: Double,
                override val status: TariffTaskExecutionPlanFrameStatus,
                override val time: String,
              ) : HomeConnectTariffTask.SchedulePeriod.ExecutionPlan.Today,
                  ExecutionPlanData,
                  Device.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Today {
                companion object {
                  inline fun Today.executionPlanData(): ExecutionPlanData? = this
                }
              }

              data class Tomorrow(
                override val __typename: String,
                override val isCurrentTimeFrame: Boolean,
                override val rate: Double,
                override val status: TariffTaskExecutionPlanFrameStatus,
                override val time: String,
              ) : HomeConnectTariffTask.SchedulePeriod.ExecutionPlan.Tomorrow,
                  ExecutionPlanData,
                  Device.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Tomorrow {
                companion object {
                  inline fun Tomorrow.executionPlanData(): ExecutionPlanData? = this
                }
              }
            }
          }
        }

        /**
         * Fallback for templates that are not HomeConnectTariffTask; only the type name is known,
         * and a safe cast to the tariff types yields null.
         */
        data class OtherTaskTemplate(
          override val __typename: String,
        ) : TaskTemplate
      }

      /**
       * Concrete device for any type other than IntegrationDevice. It has no details field,
       * because the document selects details only under "... on IntegrationDevice".
       */
      data class OtherDevice(
        override val __typename: String,
        override val name: String?,
        override val taskTemplate: TaskTemplate?,
      ) : HomeConnectTariffDevice,
          Device {
        interface TaskTemplate : Device.TaskTemplate {
          override val __typename: String

          companion object {
            inline fun TaskTemplate.homeConnectTariffTask(): HomeConnectTariffTask? = this as?
                HomeConnectTariffTask

            inline
                fun
                TaskTemplate.asHomeConnectTariffTask(): HomeConnectTariffTaskTaskTemplate? = this as?
                HomeConnectTariffTaskTaskTemplate
          }
        }

        /**
         * Same shape as the tariff task under IntegrationDeviceDevice, repeated so that
         * OtherDevice.taskTemplate can be typed with its own nested classes.
         */
        data class HomeConnectTariffTaskTaskTemplate(
          override val __typename: String,
          override val isEnabled: Boolean,
          override val startTimeCondition: StartTimeCondition?,
          override val endTimeCondition: EndTimeCondition?,
          override val schedulePeriod: SchedulePeriod?,
        ) : TaskTemplate,
            HomeConnectTariffTask,
            Device.HomeConnectTariffTaskTaskTemplate {
          data class StartTimeCondition(
            override val __typename: String,
            override val event: TimerEvent,
            override val time: String?,
            override val offsetMinutes: Int?,
          ) : StartEndTimeCondition,
              HomeConnectTariffTask.StartTimeCondition,
              Device.HomeConnectTariffTaskTaskTemplate.StartTimeCondition {
            companion object {
              inline fun StartTimeCondition.startEndTimeCondition(): StartEndTimeCondition? = this
            }
          }

          data class EndTimeCondition(
            override val __typename: String,
            override val event: TimerEvent,
            override val time: String?,
            override val offsetMinutes: Int?,
          ) : StartEndTimeCondition,
              HomeConnectTariffTask.EndTimeCondition,
              Device.HomeConnectTariffTaskTaskTemplate.EndTimeCondition {
            companion object {
              inline fun EndTimeCondition.startEndTimeCondition(): StartEndTimeCondition? = this
            }
          }

          /**
           * Same period shape as under IntegrationDeviceDevice; DateTime fields come from the
           * custom scalar adapters and may be null.
           */
          data class SchedulePeriod(
            override val startsAt: DateTime?,
            override val finishesAt: DateTime?,
            override val executionPlan: ExecutionPlan?,
          ) : HomeConnectTariffTask.SchedulePeriod,
              Device.HomeConnectTariffTaskTaskTemplate.SchedulePeriod {
            data class ExecutionPlan(
              override val today: List<Today>,
              override val tomorrow: List<Tomorrow>,
            ) : HomeConnectTariffTask.SchedulePeriod.ExecutionPlan,
                Device.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan {
              /**
               * Today's frame for a device that is not an integration device; its fields match the
               * other branch one for one.
               */
              data class Today(
                override val __typename: String,
                override val isCurrentTimeFrame: Boolean,
                override val rate: Double,
                override val status: TariffTaskExecutionPlanFrameStatus,
                override val time: String,
              ) : HomeConnectTariffTask.SchedulePeriod.ExecutionPlan.Today,
                  ExecutionPlanData,
                  Device.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Today {
                companion object {
                  inline fun Today.executionPlanData(): ExecutionPlanData? = this
                }
              }

              /**
               * Tomorrow's frame for this branch, also an ExecutionPlanData like its siblings.
               */
              data class Tomorrow(
                override val __typename: String,
                override val isCurrentTimeFrame: Boolean,
                override val rate: Double,
                override val status: TariffTaskExecutionPlanFrameStatus,
                override val time: String,
              ) : HomeConnectTariffTask.SchedulePeriod.ExecutionPlan.Tomorrow,
                  ExecutionPlanData,
                  Device.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Tomorrow {
                companion object {
                  inline fun Tomorrow.executionPlanData(): ExecutionPlanData? = this
                }
              }
            }
          }
        }

        /**
         * Template under an OtherDevice that is not a tariff task; it holds only __typename.
         */
        data class OtherTaskTemplate(
          override val __typename: String,
        ) : TaskTemplate
      }
    }
  }

  companion object {
    /**
     * Returned by id() for every instance; it does not depend on the variables.
     */
    const val OPERATION_ID: String =
        "df99ee043a369b629ce0b0091f91a3357758fcfc25b4eb901004dd82acca61f9"

    /**
     * Matches the operation name after "query" in OPERATION_DOCUMENT, and name() returns it.
     */
    const val OPERATION_NAME: String = "GetHomeConnectTariffExecutionPlan"

    /**
     * A getter, so the string is built on each access. ${'$'} inserts a literal dollar sign,
     * because a bare $ in a Kotlin string starts a template. The fragments follow the query text,
     * and any field added here must also be added to the selections and to the response adapter.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetHomeConnectTariffExecutionPlan(${'$'}homeId: Int!, ${'$'}identifier: String!, ${'$'}input: TaskTemplateQuery!, ${'$'}schedulePeriodInput: HomeConnectTariffTaskSchedulePeriodInput) { home(id: ${'$'}homeId) { currency device(identifier: ${'$'}identifier) { __typename ...HomeConnectTariffDevice taskTemplate(input: ${'$'}input) { __typename ... on HomeConnectTariffTask { __typename ...HomeConnectTariffTask } } } } }  fragment HomeConnectTariffDevice on Device { __typename name ... on IntegrationDevice { details { __typename ... on HomeConnectDeviceDetails { displayStatus displayMessage isReadyForRemoteStart selectedProgram { displayName displayString displayDuration durationSeconds programKey } } } } }  fragment StartEndTimeCondition on TimeCondition { event time offsetMinutes }  fragment ExecutionPlanData on TariffTaskExecutionPlanFrame { isCurrentTimeFrame rate status time }  fragment HomeConnectTariffTask on HomeConnectTariffTask { isEnabled startTimeCondition { __typename ...StartEndTimeCondition } endTimeCondition { __typename ...StartEndTimeCondition } schedulePeriod(input: ${'$'}schedulePeriodInput) { startsAt finishesAt executionPlan { today { __typename ...ExecutionPlanData } tomorrow { __typename ...ExecutionPlanData } } } }"

    /**
     * Test helper named like the Data class, so a call reads like a constructor. block sets chosen
     * fields through a QueryBuilder, and the resolver, by default built from the whole schema,
     * fills every field left unset. The response adapter and the root selections then turn the
     * result into a Data object.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(GetHomeConnectTariffExecutionPlanQuery_ResponseAdapter.Data,
        GetHomeConnectTariffExecutionPlanQuerySelections.__root, "Query",
        GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}

/*
 * Describes one GraphQL query that loads a home's integrations, with the linked state of each
 * available device, and a single device of that home looked up by identifier. An instance holds
 * the homeId and deviceId variables. The variables adapter writes them out, and the response
 * adapter parses the reply into Data. The device is polymorphic: Device is implemented by concrete
 * classes picked by whether its type matches IntegrationDevice, TaskDevice, both or neither, and
 * companion extension casts narrow it back. The outer companion can also build a Data value from a
 * FakeResolver and an optional QueryBuilder block.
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
import nl.daldevio.android.energy.adapter.IntegrationDeviceSettingsQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.IntegrationDeviceSettingsQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.TaskSettings
import nl.daldevio.android.energy.selections.IntegrationDeviceSettingsQuerySelections
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * homeId feeds the query's Int! variable and deviceId its String! variable, and data-class
 * equality compares just these two values.
 */
data class IntegrationDeviceSettingsQuery(
  val homeId: Int,
  val deviceId: String
) : Query<IntegrationDeviceSettingsQuery.Data> {
  /**
   * Returns the same constant for every instance, whatever the variable values are.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, passing this instance so that its homeId and deviceId are
   * written under the document's variable names.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    IntegrationDeviceSettingsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = IntegrationDeviceSettingsQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the schema's Query type with this operation's root selection set under the field name
   * "data".
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = nl.daldevio.android.energy.type.Query.type
  ).selections(IntegrationDeviceSettingsQuerySelections.__root).build()

  /**
   * home is nullable because home(id:) may return null, for example for a homeId with no matching
   * home, giving Data(home = null).
   */
  public data class Data(
    public val home: Home?,
  ) : Query.Data {
    // integrations is a non-null list, while device is null when the server returns no device for
    // the identifier.
    public data class Home(
      public val integrations: List<Integration>,
      public val device: Device?,
    ) {
      /**
       * Holds the fields every variant carries. The shown implementers are
       * IntegrationDeviceTaskDeviceDevice, OtherTaskDeviceDevice and OtherDevice.
       */
      public interface Device {
        public val __typename: String

        public val onlineState: DeviceOnlineState?

        public val name: String?

        /**
         * Casts to the matching fragment or device type, or null when it doesn't apply.
         */
        public companion object {
          // Any TaskDeviceDevice also implements TaskSettings, so this returns non-null for both
          // task-device classes and null for OtherDevice.
          public fun Device.taskSettings(): TaskSettings? = this as? TaskSettings

          public fun Device.asIntegrationDevice(): IntegrationDeviceDevice? =
              this as? IntegrationDeviceDevice

          public fun Device.asTaskDevice(): TaskDeviceDevice? = this as? TaskDeviceDevice

          public fun Device.asIntegrationDeviceTaskDevice(): IntegrationDeviceTaskDeviceDevice? =
              this as? IntegrationDeviceTaskDeviceDevice
        }
      }

      /**
       * Used when the device matches both IntegrationDevice and TaskDevice, so it carries both
       * branches' fields and every cast in Device's companion succeeds on it.
       */
      public data class IntegrationDeviceTaskDeviceDevice(
        public override val __typename: String,
        public override val onlineState: DeviceOnlineState?,
        public override val name: String?,
        public override val brand: String?,
        public override val model: String?,
        public override val type: String,
        public override val details: Details?,
        public override val tasks: List<Task>,
      ) : IntegrationDeviceDevice, TaskDeviceDevice, TaskSettings {
        /**
         * Implements both this class's Details and the interface-level variant, so either
         * companion's asHomeConnectDeviceDetails returns it.
         */
        public data class HomeConnectDeviceDetailsDetails(
          public override val __typename: String,
          public override val displayMessage: String?,
          public override val displayStatus: String,
          public override val selectedProgram: SelectedProgram?,
        ) : Details, IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails {
          public data class SelectedProgram(
            public override val displayDuration: String?,
            public override val displayName: String,
          ) : IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram
        }

        /**
         * Covers any details type other than HomeConnectDeviceDetails and keeps only __typename.
         */
        public data class OtherDetails(
          public override val __typename: String,
        ) : Details, IntegrationDeviceDevice.Details

        /**
         * This class has the same fields as OtherTaskDeviceDevice.Task but is a separate type, so
         * data-class equals treats two tasks with identical values as unequal across the two
         * classes.
         */
        public data class Task(
          public override val identifier: String,
          public override val type: TaskType,
          public override val title: String,
          public override val subtitle: String,
        ) : TaskDeviceDevice.Task, TaskSettings.Task

        public interface Details : IntegrationDeviceDevice.Details {
          public override val __typename: String

          public companion object {
            /**
             * Returns the concrete nested class, which is narrower than the interface-level cast
             * in IntegrationDeviceDevice.Details.
             */
            public fun Details.asHomeConnectDeviceDetails(): IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails? =
                this as? IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails
          }
        }
      }

      /**
       * Used for a device matching neither type condition, so only the common fields exist.
       */
      public data class OtherDevice(
        public override val __typename: String,
        public override val onlineState: DeviceOnlineState?,
        public override val name: String?,
      ) : Device

      /**
       * Used for a device matching TaskDevice but not IntegrationDevice, so it has tasks but no
       * brand, model, type or details.
       */
      public data class OtherTaskDeviceDevice(
        public override val __typename: String,
        public override val onlineState: DeviceOnlineState?,
        public override val name: String?,
        public override val tasks: List<Task>,
      ) : TaskDeviceDevice, TaskSettings {
        public data class Task(
          public override val identifier: String,
          public override val type: TaskType,
          public override val title: String,
          public override val subtitle: String,
        ) : TaskDeviceDevice.Task, TaskSettings.Task
      }

      /**
       * Mirrors the "... on IntegrationDevice" branch, where type is required while brand and
       * model may be null.
       */
      public interface IntegrationDeviceDevice : Device {
        public override val __typename: String

        public override val onlineState: DeviceOnlineState?

        public override val name: String?

        public val brand: String?

        public val model: String?

        public val type: String

        /**
         * Nullable, and when present its __typename decides between the HomeConnect variant and
         * OtherDetails.
         */
        public val details: Details?

        public interface Details {
          public val __typename: String

          public companion object {
            public fun Details.asHomeConnectDeviceDetails(): HomeConnectDeviceDetailsDetails? =
                this as? HomeConnectDeviceDetailsDetails
          }
        }

        /**
         * displayStatus is always present, while displayMessage and selectedProgram may be null.
         */
        public interface HomeConnectDeviceDetailsDetails : Details {
          public override val __typename: String

          public val displayMessage: String?

          public val displayStatus: String

          public val selectedProgram: SelectedProgram?

          public interface SelectedProgram {
            public val displayDuration: String?

            public val displayName: String
          }
        }
      }

      /**
       * Mirrors the TaskDevice branch, whose tasks list comes from the TaskSettings fragment and
       * is never null.
       */
      public interface TaskDeviceDevice : Device, TaskSettings {
        public override val __typename: String

        public override val onlineState: DeviceOnlineState?

        public override val name: String?

        public override val tasks: List<Task>

        public interface Task : TaskSettings.Task {
          public override val identifier: String

          public override val type: TaskType

          public override val title: String

          public override val subtitle: String
        }
      }

      /**
       * Only isLinked is selected per available device, so linked counts must be derived from
       * availableDevices.
       */
      public data class Integration(
        public val type: IntegrationType,
        public val availableDevices: List<AvailableDevice>,
      ) {
        public data class AvailableDevice(
          public val isLinked: Boolean,
        )
      }
    }
  }

  public companion object {
    /**
     * Returned by id() unchanged for every instance.
     */
    public const val OPERATION_ID: String =
        "2cbe8aa959f572a362d1b4cef4457964b0a348c062042c1e3cdde6fbe7041a52"

    /**
     * In a Kotlin string a bare dollar starts a template, so ${'$'} inserts a literal dollar sign,
     * turning ${'$'}homeId into $homeId. The __typename selections are what let the response pick
     * a Device or Details class.
     */
    public val OPERATION_DOCUMENT: String =
        "query IntegrationDeviceSettings(${'$'}homeId: Int!, ${'$'}deviceId: String!) { home(id: ${'$'}homeId) { integrations { type availableDevices { isLinked } } device(identifier: ${'$'}deviceId) { __typename onlineState name ... on IntegrationDevice { brand model type details { __typename ... on HomeConnectDeviceDetails { displayMessage displayStatus selectedProgram { displayDuration displayName } } } } ... on TaskDevice { __typename ...TaskSettings } } } }  fragment TaskSettings on TaskDevice { tasks { identifier type title subtitle } }"

    /**
     * Matches the operation name declared in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "IntegrationDeviceSettings"

    /**
     * By default the resolver covers every schema type in __Schema.all, and block may override
     * values through QueryBuilder. buildData joins the response adapter, the root selections and
     * the "Query" typename to produce the Data value.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): IntegrationDeviceSettingsQuery.Data = buildData(
        IntegrationDeviceSettingsQuery_ResponseAdapter.Data,
        IntegrationDeviceSettingsQuerySelections.__root,
        "Query",
        GlobalBuilder.buildQuery(block),
        resolver,
        __CustomScalarAdapters)
  }
}

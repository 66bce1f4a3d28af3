/*
 * Declares a GraphQL query that fetches one device's settings inside a home, using the variables
 * homeId and deviceId. Apollo is wired in through three helpers: the variables adapter serializes
 * the two variables, the response adapter parses the reply into Data, and
 * EnergySocketSettingsQuerySelections gives the field tree. Inside Data, the device is a sealed
 * Device interface with three concrete shapes: a plain Settings device, a task device, and a
 * device that is both a cloud device and a task device. Companion extension functions on Device
 * use safe casts to view a value as a fragment or a concrete shape. The outer companion holds the
 * operation constants and a builder for fake Data.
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
import nl.daldevio.android.energy.adapter.EnergySocketSettingsQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.EnergySocketSettingsQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.CloudDeviceSettings
import nl.daldevio.android.energy.fragment.Settings
import nl.daldevio.android.energy.fragment.TaskSettings
import nl.daldevio.android.energy.selections.EnergySocketSettingsQuerySelections
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * Being a data class, equality and copy depend only on homeId and deviceId. These fill the
 * non-null $homeId (Int!) and $deviceId (String!) variables in the document.
 */
data class EnergySocketSettingsQuery(
  val homeId: Int,
  val deviceId: String,
) : Query<EnergySocketSettingsQuery.Data> {
  /**
   * id, document and name each return a companion constant, so every instance reports the same
   * operation whatever its variables. Only serializeVariables depends on homeId and deviceId.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes homeId and deviceId as the JSON variables object. The custom scalar adapters are
    // passed through unchanged.
    EnergySocketSettingsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes a JSON object. That adapter is what picks
   * a concrete Device shape while parsing.
   */
  override fun adapter(): Adapter<Data> = EnergySocketSettingsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as a field named data of the schema's Query type, with nested
   * selections that mirror OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Query.type
  )
  .selections(EnergySocketSettingsQuerySelections.__root)
  .build()

  /**
   * home is null when the response carries no home for homeId, and then no device can be reached.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    // device is null when the device(identifier) field resolves to nothing.
    data class Home(
      val device: Device?,
    ) {
      /**
       * The view shared by every device shape, holding the Settings fields. The extra cloud fields
       * live on CloudDeviceDevice and the tasks on TaskDeviceDevice.
       */
      sealed interface Device : Settings {
        override val identifier: String

        override val name: String?

        override val sources: List<Source>

        sealed interface Source : Settings.Source {
          override val identifier: String

          override val icon: Icon

          override val graph: Graph?

          override val name: String?

          sealed interface Graph : Settings.Source.Graph {
            override val identifier: String

            override val subgraphs: List<Subgraph>

            sealed interface Subgraph : Settings.Source.Graph.Subgraph {
              override val identifier: String
            }
          }
        }
        /**
         * __typename holds the concrete GraphQL type name from the response. It is the only field
         * the document requests directly at device level, beside the two fragment spreads.
         */
        override val __typename: String

        /**
         * Each helper uses as?, so a shape that does not match yields null instead of throwing.
         * For example, an OtherDevice gives a non-null settings() but null from taskSettings(),
         * asCloudDevice() and asTaskDevice().
         */
        companion object {
          /**
           * Every concrete shape in this file implements Settings, so settings() is non-null for
           * each of them.
           */
          fun Device.settings(): Settings? = this as? Settings

          fun Device.taskSettings(): TaskSettings? = this as? TaskSettings

          /**
           * CloudDeviceTaskDeviceDevice is the only class here that implements CloudDeviceDevice.
           * So within this file, asCloudDevice and asCloudDeviceTaskDevice return non-null for
           * exactly the same values.
           */
          fun Device.asCloudDevice(): CloudDeviceDevice? = this as? CloudDeviceDevice

          fun Device.asTaskDevice(): TaskDeviceDevice? = this as? TaskDeviceDevice

          fun Device.asCloudDeviceTaskDevice(): CloudDeviceTaskDeviceDevice? = this as?
              CloudDeviceTaskDeviceDevice
        }
      }

      /**
       * The shape for a device that carries only the Settings fields: no tasks and no cloud fields
       * such as wifi or model.
       */
      data class OtherDevice(
        override val __typename: String,
        override val identifier: String,
        override val name: String?,
        override val sources: List<Source>,
      ) : Device, Settings {
        /**
         * graph is nullable, so a source may have no graph. When a graph is present, its subgraphs
         * list is non-null.
         */
        data class Source(
          override val name: String?,
          override val identifier: String,
          override val icon: Icon,
          override val graph: Graph?,
        ) : Device.Source, Settings.Source {
          data class Graph(
            override val identifier: String,
            override val subgraphs: List<Subgraph>,
          ) : Device.Source.Graph, Settings.Source.Graph {
            data class Subgraph(
              override val identifier: String,
            ) : Device.Source.Graph.Subgraph, Settings.Source.Graph.Subgraph
          }
        }
      }

      /**
       * Adds the tasks selected by the TaskSettings fragment, which applies only to TaskDevice
       * types, on top of the Settings fields.
       */
      sealed interface TaskDeviceDevice : Device, Settings, TaskSettings {
        override val identifier: String

        override val name: String?

        override val sources: List<Source>

        /**
         * The list type is non-null, so a device of this shape always has a list, possibly an
         * empty one.
         */
        override val tasks: List<Task>

        sealed interface Source : Device.Source, Settings.Source {
          override val identifier: String

          override val icon: Icon

          override val graph: Graph?

          override val name: String?

          sealed interface Graph : Device.Source.Graph, Settings.Source.Graph {
            override val identifier: String

            override val subgraphs: List<Subgraph>

            sealed interface Subgraph : Device.Source.Graph.Subgraph,
                Settings.Source.Graph.Subgraph {
              override val identifier: String
            }
          }
        }

        sealed interface Task : TaskSettings.Task {
          override val identifier: String

          override val subtitle: String

          override val title: String

          override val type: TaskType
        }
        override val __typename: String
      }

      /**
       * A task device without cloud fields: Settings data plus tasks only.
       */
      data class OtherTaskDeviceDevice(
        override val __typename: String,
        override val identifier: String,
        override val name: String?,
        override val sources: List<Source>,
        override val tasks: List<Task>,
      ) : TaskDeviceDevice, Settings, TaskSettings {
        data class Source(
          override val name: String?,
          override val identifier: String,
          override val icon: Icon,
          override val graph: Graph?,
        ) : TaskDeviceDevice.Source, Settings.Source {
          data class Graph(
            override val identifier: String,
            override val subgraphs: List<Subgraph>,
          ) : TaskDeviceDevice.Source.Graph, Settings.Source.Graph {
            data class Subgraph(
              override val identifier: String,
            ) : TaskDeviceDevice.Source.Graph.Subgraph, Settings.Source.Graph.Subgraph
          }
        }

        data class Task(
          override val identifier: String,
          override val type: TaskType,
          override val title: String,
          override val subtitle: String,
        ) : TaskDeviceDevice.Task, TaskSettings.Task
      }

      /**
       * Implements both CloudDeviceDevice and TaskDeviceDevice, so its nested Source, Graph and
       * Subgraph must satisfy both parent hierarchies at once. That is why each of them lists two
       * Device-side interfaces.
       */
      data class CloudDeviceTaskDeviceDevice(
        override val __typename: String,
        override val identifier: String,
        override val name: String?,
        override val type: String,
        override val wifiSSID: String?,
        override val wifiStrength: Int?,
        override val onlineState: DeviceOnlineState?,
        override val model: String?,
        override val version: String?,
        override val statusMessages: List<StatusMessage>?,
        override val controlledBy: ControlledBy?,
        override val sources: List<Source>,
        override val tasks: List<Task>,
      ) : CloudDeviceDevice, TaskDeviceDevice, CloudDeviceSettings, TaskSettings {
        /**
         * Describes the device that controls this one. emsDetails is nullable, so a controller may
         * have no EMS data.
         */
        data class ControlledBy(
          override val name: String?,
          override val identifier: String,
          override val onlineState: DeviceOnlineState?,
          override val emsDetails: EmsDetails?,
        ) : CloudDeviceDevice.ControlledBy, CloudDeviceSettings.ControlledBy {
          /**
           * maxCharge and maxDischarge are required objects. They carry only display text, not
           * numeric limits.
           */
          data class EmsDetails(
            override val isSafetyRestricted: Boolean,
            override val maxCharge: MaxCharge,
            override val maxDischarge: MaxDischarge,
            override val batteryGroupMode: EmsBatteryGroupMode,
          ) : CloudDeviceDevice.ControlledBy.EmsDetails, CloudDeviceSettings.ControlledBy.EmsDetails {
            data class MaxCharge(
              override val displayString: String,
            ) : CloudDeviceDevice.ControlledBy.EmsDetails.MaxCharge,
                CloudDeviceSettings.ControlledBy.EmsDetails.MaxCharge

            data class MaxDischarge(
              override val displayString: String,
            ) : CloudDeviceDevice.ControlledBy.EmsDetails.MaxDischarge,
                CloudDeviceSettings.ControlledBy.EmsDetails.MaxDischarge
          }
        }

        data class Source(
          override val name: String?,
          override val identifier: String,
          override val icon: Icon,
          override val graph: Graph?,
        ) : CloudDeviceDevice.Source, TaskDeviceDevice.Source, CloudDeviceSettings.Source {
          data class Graph(
            override val identifier: String,
            override val subgraphs: List<Subgraph>,
          ) : CloudDeviceDevice.Source.Graph, TaskDeviceDevice.Source.Graph,
              CloudDeviceSettings.Source.Graph {
            data class Subgraph(
              override val identifier: String,
            ) : CloudDeviceDevice.Source.Graph.Subgraph, TaskDeviceDevice.Source.Graph.Subgraph,
                CloudDeviceSettings.Source.Graph.Subgraph
          }
        }

        /**
         * action is optional, while isError, message and title are always present.
         */
        data class StatusMessage(
          override val action: String?,
          override val isError: Boolean,
          override val message: String,
          override val title: String,
        ) : CloudDeviceDevice.StatusMessage, CloudDeviceSettings.StatusMessage

        /**
         * This has the same fields as OtherTaskDeviceDevice.Task but is a separate class. Data
         * class equality requires the same class, so two tasks with identical values from
         * different device shapes compare unequal.
         */
        data class Task(
          override val identifier: String,
          override val type: TaskType,
          override val title: String,
          override val subtitle: String,
        ) : TaskDeviceDevice.Task, TaskSettings.Task
      }

      /**
       * Exposes the CloudDevice fields that CloudDeviceSettings declares, on top of the common
       * Device members.
       */
      sealed interface CloudDeviceDevice : Device, CloudDeviceSettings {
        override val controlledBy: ControlledBy?

        override val identifier: String

        override val model: String?

        override val name: String?

        override val onlineState: DeviceOnlineState?

        override val sources: List<Source>

        override val statusMessages: List<StatusMessage>?

        override val type: String

        override val version: String?

        override val wifiSSID: String?

        override val wifiStrength: Int?

        override val __typename: String

        /**
         * The nested interfaces narrow the CloudDeviceSettings types so that the concrete classes
         * can satisfy both hierarchies.
         */
        sealed interface ControlledBy : CloudDeviceSettings.ControlledBy {
          override val identifier: String

          override val name: String?

          override val onlineState: DeviceOnlineState?

          override val emsDetails: EmsDetails?

          sealed interface EmsDetails : CloudDeviceSettings.ControlledBy.EmsDetails {
            override val batteryGroupMode: EmsBatteryGroupMode

            override val maxCharge: MaxCharge

            override val maxDischarge: MaxDischarge

            override val isSafetyRestricted: Boolean

            sealed interface MaxCharge : CloudDeviceSettings.ControlledBy.EmsDetails.MaxCharge {
              override val displayString: String
            }

            sealed interface MaxDischarge : CloudDeviceSettings.ControlledBy.EmsDetails.MaxDischarge
                {
              override val displayString: String
            }
          }
        }

        sealed interface Source : Device.Source, CloudDeviceSettings.Source {
          override val identifier: String

          override val icon: Icon

          override val graph: Graph?

          override val name: String?

          sealed interface Graph : Device.Source.Graph, CloudDeviceSettings.Source.Graph {
            override val identifier: String

            override val subgraphs: List<Subgraph>

            sealed interface Subgraph : Device.Source.Graph.Subgraph,
                CloudDeviceSettings.Source.Graph.Subgraph {
              override val identifier: String
            }
          }
        }

        /**
         * Matches the statusMessages selection: action, isError, message and title.
         */
        sealed interface StatusMessage : CloudDeviceSettings.StatusMessage {
          override val action: String?

          override val isError: Boolean

          override val message: String

          override val title: String
        }
      }
    }
  }

  companion object {
    /**
     * id() returns this fixed string unchanged for every instance.
     */
    const val OPERATION_ID: String =
        "9a2ae832a16a5e01369de5e0e98b2e05f57de87717bd6f5f8ffc7d01d7b16201"

    /**
     * The getter rebuilds the string on each access. Each ${'$'} puts a literal dollar sign into
     * the text, so the GraphQL variables are not read as Kotlin templates. Settings spreads
     * CloudDeviceType and an inline fragment on CloudDevice, which is why the cloud fields exist
     * only on the cloud shape.
     */
    val OPERATION_DOCUMENT: String
      get() = "query EnergySocketSettings(${'$'}homeId: Int!, ${'$'}deviceId: String!) { home(id: ${'$'}homeId) { device(identifier: ${'$'}deviceId) { __typename ...Settings ...TaskSettings } } }  fragment CloudDeviceType on CloudDevice { type }  fragment Settings on Device { __typename identifier name ...CloudDeviceType ... on CloudDevice { wifiSSID wifiStrength onlineState model version statusMessages { action isError message title } controlledBy { name identifier onlineState emsDetails { isSafetyRestricted maxCharge { displayString } maxDischarge { displayString } batteryGroupMode } } } sources { name identifier icon graph { identifier subgraphs { identifier } } } }  fragment TaskSettings on TaskDevice { tasks { identifier type title subtitle } }"

    /**
     * Must match the operation name declared in OPERATION_DOCUMENT, EnergySocketSettings.
     */
    const val OPERATION_NAME: String = "EnergySocketSettings"

    /**
     * Builds a fake 'Data' from the given resolver and builder block.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data = buildData(
        EnergySocketSettingsQuery_ResponseAdapter.Data,
        EnergySocketSettingsQuerySelections.__root,
        "Query",
        GlobalBuilder.buildQuery(block),
        resolver,
        __CustomScalarAdapters
    )
  }
}

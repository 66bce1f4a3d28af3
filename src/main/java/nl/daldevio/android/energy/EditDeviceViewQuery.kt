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
import nl.daldevio.android.energy.adapter.EditDeviceViewQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.EditDeviceViewQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.CloudDeviceSettings
import nl.daldevio.android.energy.fragment.Settings
import nl.daldevio.android.energy.selections.EditDeviceViewQuerySelections
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.buildQuery
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema

/**
 * EditDeviceView query
 */
data class EditDeviceViewQuery(
  /**
   * Numeric home identifier
   */
  val homeId: Int,
  /**
   * Identifier of the device
   */
  val deviceId: String,
) : Query<EditDeviceViewQuery.Data> {
  /**
   * Returns OPERATION_ID unchanged.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Returns OPERATION_DOCUMENT.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Returns OPERATION_NAME. It must equal the name after "query" in OPERATION_DOCUMENT.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * Writes homeId and deviceId as the operation variables. Their names must match $homeId and
   * $deviceId in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      EditDeviceViewQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Reads the response JSON into Data.
   */
  override fun adapter(): Adapter<Data> = EditDeviceViewQuery_ResponseAdapter.Data.obj()

  /**
   * The selections must mirror the fields in OPERATION_DOCUMENT, starting from the schema's Query
   * root type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  ).selections(EditDeviceViewQuerySelections.__root).build()

  /**
   * The root result. home is null when the response carries no home.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    /**
     * Collection of home relevant fields
     */
    data class Home(
      /**
       * The country the home resides in
       */
      val country: String,
      /**
       * A specific user device
       */
      val device: Device?,
    ) {
      /**
       * A specific user device
       */
      interface Device : Settings {
        /**
         * Comes from the Settings fragment and is required for every device type.
         */
        override val identifier: String

        /**
         * The device name may be absent.
         */
        override val name: String?

        /**
         * A collection of measurement channels (sources)
         */
        override val sources: List<Source>

        /**
         * Always selected in the document, so every Device value records its concrete schema type.
         */
        override val `__typename`: String

        /**
         * A collection of measurement channels (sources)
         */
        interface Source : Settings.Source {
          /**
           * The source name may be absent, while identifier and icon are always present.
           */
          override val name: String?

          override val identifier: String

          /**
           * The icon describing what this source channel measures
           */
          override val icon: Icon

          /**
           * A source may have no graph. Check for null before reading subgraphs.
           */
          override val graph: Graph?

          interface Graph : Settings.Source.Graph {
            // Required even when the graph has no subgraphs.
            override val identifier: String

            /**
             * Actual measurement channel for use with the build in queries
             */
            override val subgraphs: List<Subgraph>

            /**
             * Actual measurement channel for use with the build in queries
             */
            interface Subgraph : Settings.Source.Graph.Subgraph {
              // Each subgraph carries only its identifier.
              override val identifier: String
            }
          }
        }

        /**
         * Helpers that narrow a Device to the view a screen needs.
         */
        companion object {
          /**
           * Every Device already implements Settings, so this cast never yields null for a Device
           * value.
           */
          fun Device.settings(): Settings? = this as? Settings

          /**
           * Yields null for OtherDevice. Only CloudDeviceDevice carries type, wifi details,
           * onlineState, statusMessages and controlledBy.
           */
          fun Device.asCloudDevice(): CloudDeviceDevice? = this as? CloudDeviceDevice
        }
      }

      /**
       * A device that has only the fields of the Settings fragment: typename, identifier, name and
       * sources. None of the CloudDevice fields are present here.
       */
      data class OtherDevice(
        override val `__typename`: String,
        override val identifier: String,
        override val name: String?,
        /**
         * A collection of measurement channels (sources)
         */
        override val sources: List<Source>,
      ) : Device {
        /**
         * A collection of measurement channels (sources)
         */
        data class Source(
          override val name: String?,
          override val identifier: String,
          /**
           * The icon describing what this source channel measures
           */
          override val icon: Icon,
          override val graph: Graph?,
        ) : Device.Source {
          /**
           * Has the same shape as the CloudDeviceDevice graph, but implements only the Device
           * graph type.
           */
          data class Graph(
            override val identifier: String,
            /**
             * Actual measurement channel for use with the build in queries
             */
            override val subgraphs: List<Subgraph>,
          ) : Device.Source.Graph {
            /**
             * Actual measurement channel for use with the build in queries
             */
            data class Subgraph(
              override val identifier: String,
            ) : Device.Source.Graph.Subgraph
          }
        }
      }

      /**
       * Implements both Device and CloudDeviceSettings. The fields beyond Settings come from the
       * "... on CloudDevice" selection, and type comes from the CloudDeviceType fragment. Every
       * CloudDevice field except type and sources is nullable, so each can be absent.
       */
      data class CloudDeviceDevice(
        override val `__typename`: String,
        override val identifier: String,
        override val name: String?,
        override val type: String,
        override val wifiSSID: String?,
        override val wifiStrength: Int?,
        override val onlineState: DeviceOnlineState?,
        override val model: String?,
        override val version: String?,
        override val statusMessages: List<StatusMessage>?,
        /**
         * The device that controls this device, e.g. an EMS
         */
        override val controlledBy: ControlledBy?,
        /**
         * A collection of measurement channels (sources)
         */
        override val sources: List<Source>,
      ) : Device, CloudDeviceSettings {
        /**
         * A status message from a device. Can contain an message, action and link the resolve the error. Also a title
         * for combined messages
         */
        data class StatusMessage(
          /**
           * An optional key for a certain action and or link. Most used data field for sub-messages
           */
          override val action: String?,
          /**
           * A true or false whether this message is an error or not. When false it is still a warning
           */
          override val isError: Boolean,
          /**
           * The actual message to be presented
           */
          override val message: String,
          /**
           * A title that groups different messages together
           */
          override val title: String,
        ) : CloudDeviceSettings.StatusMessage

        /**
         * The device that controls this device, e.g. an EMS
         */
        data class ControlledBy(
          /**
           * A user supplied nice name for this device
           */
          override val name: String?,
          /**
           * A user supplied identifier
           */
          override val identifier: String,
          /**
           * The current availability state of this device
           */
          override val onlineState: DeviceOnlineState?,
          /**
           * Details specific to the controlling EMS, if available
           */
          override val emsDetails: EmsDetails?,
        ) : CloudDeviceSettings.ControlledBy {
          /**
           * Details specific to the controlling EMS, if available
           */
          data class EmsDetails(
            override val isSafetyRestricted: Boolean,
            /**
             * The maximum allowed charge power
             */
            override val maxCharge: MaxCharge,
            /**
             * The maximum allowed discharge power
             */
            override val maxDischarge: MaxDischarge,
            override val batteryGroupMode: EmsBatteryGroupMode,
          ) : CloudDeviceSettings.ControlledBy.EmsDetails {
            /**
             * The maximum allowed charge power
             */
            data class MaxCharge(
              override val displayString: String,
            ) : CloudDeviceSettings.ControlledBy.EmsDetails.MaxCharge

            /**
             * The maximum allowed discharge power
             */
            data class MaxDischarge(
              override val displayString: String,
            ) : CloudDeviceSettings.ControlledBy.EmsDetails.MaxDischarge
          }
        }

        /**
         * A collection of measurement channels (sources)
         */
        data class Source(
          override val name: String?,
          override val identifier: String,
          override val icon: Icon,
          override val graph: Graph?,
        ) : Device.Source, CloudDeviceSettings.Source {
          /**
           * Implements both the Device and CloudDeviceSettings graph types, so the same value
           * serves either view.
           */
          data class Graph(
            override val identifier: String,
            /**
             * Actual measurement channel for use with the build in queries
             */
            override val subgraphs: List<Subgraph>,
          ) : Device.Source.Graph, CloudDeviceSettings.Source.Graph {
            /**
             * Actual measurement channel for use with the build in queries
             */
            data class Subgraph(
              override val identifier: String,
            ) : Device.Source.Graph.Subgraph, CloudDeviceSettings.Source.Graph.Subgraph
          }
        }
      }
    }
  }

  companion object {
    /**
     * Returned by id(). Keep it in step with OPERATION_DOCUMENT, since both describe the same
     * operation.
     */
    const val OPERATION_ID: String =
        "b30458c825d391b9f9c1c9454bf9a8740281affbcc155e41ee10b94ce5395b59"

    /**
     * The operation text sent to the server. Both variables are declared non-null (Int! and
     * String!), which matches the non-null homeId and deviceId properties. Data.home and
     * Home.device are nullable, so callers must handle a response that has no home or no device.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query EditDeviceView(\$homeId: Int!, \$deviceId: String!) { home(id: \$homeId) { country device(identifier: \$deviceId) { __typename ...Settings } } }  fragment CloudDeviceType on CloudDevice { type }  fragment Settings on Device { __typename identifier name ...CloudDeviceType ... on CloudDevice { wifiSSID wifiStrength onlineState model version statusMessages { action isError message title } controlledBy { name identifier onlineState emsDetails { isSafetyRestricted maxCharge { displayString } maxDischarge { displayString } batteryGroupMode } } } sources { name identifier icon graph { identifier subgraphs { identifier } } } }"

    /**
     * Matches the operation name "EditDeviceView" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "EditDeviceView"

    /**
     * Builds a Data value from fake values for tests. By default, DefaultFakeResolver fills every
     * field from the whole schema, and block overrides chosen fields. "Query" is the root type
     * name.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(
      EditDeviceViewQuery_ResponseAdapter.Data,
      EditDeviceViewQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}

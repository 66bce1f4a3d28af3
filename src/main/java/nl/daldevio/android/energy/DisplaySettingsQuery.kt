/*
 * Defines a GraphQL query for the Apollo client that reads one home's device settings and display
 * layout, both looked up by the same identifier. The two constructor values are the query's
 * variables and are written out by the variables adapter. The response adapter reads the reply
 * into the nested Data classes. The device is typed as the sealed Device interface, and the two
 * implementations shown are CloudDeviceDevice, with the cloud-only fields, and OtherDevice, with
 * only the shared Settings fields. The companion holds the operation text and id, plus a builder
 * that makes fake Data for tests.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import java.io.IOException

import nl.daldevio.android.energy.adapter.DisplaySettingsQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.DisplaySettingsQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.CloudDeviceSettings
import nl.daldevio.android.energy.fragment.Settings
import nl.daldevio.android.energy.selections.DisplaySettingsQuerySelections
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.DisplayComponentView
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.buildQuery
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema

/**
 * Data class equality covers both variables, so two instances with the same homeId and identifier
 * compare equal. The identifier feeds both the device(identifier:) and display(identifier:)
 * arguments in the document.
 */
data class DisplaySettingsQuery(
  	val homeId: Int, 
	val identifier: String,
) : Query<DisplaySettingsQuery.Data> {
  /**
   * home is nullable, so callers must handle a reply in which the home field is null.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {

    /**
     * device and display are fetched independently with the same identifier, so either can be null
     * while the other is present.
     */
    data class Home(
      val device: Device?,
      val display: Display?,
    ) {
      /**
       * Exposes the Settings fragment fields common to every device, so callers can read them
       * without knowing the concrete class.
       */
      sealed interface Device: Settings {
        override val __typename: String

        override val identifier: String

        override val name: String?

        override val sources: List<Source>

        interface Source : Settings.Source {
          override val name: String?

          override val identifier: String

          override val icon: Icon

          override val graph: Graph?

          interface Graph : Settings.Source.Graph {
            override val identifier: String

            override val subgraphs: List<Subgraph>

            interface Subgraph : Settings.Source.Graph.Subgraph {
              override val identifier: String
            }
          }
        }

        companion object {
          /**
           * Device already extends Settings, so for both implementations shown this cast succeeds,
           * even though the return type is nullable.
           */
          fun Device.settings(): Settings? = this as? Settings

          /**
           * Returns null for OtherDevice. Only CloudDeviceDevice carries the wifi, status and
           * controller fields.
           */
          fun Device.asCloudDevice(): CloudDeviceDevice? = this as? CloudDeviceDevice
        }
      }

      /**
       * Used when the inline "... on CloudDevice" selection applies. type comes from the
       * CloudDeviceType fragment, and the remaining extra fields come from the inline selection.
       */
      data class CloudDeviceDevice(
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
        override val sources: List<Source>
      ) : Device , CloudDeviceSettings {

        /**
         * isError, message and title are non-null, while action may be absent.
         */
        data class StatusMessage(
          override val action: String?, 
          override val isError: Boolean, 
          override val message: String, 
          override val title: String
        ) : CloudDeviceSettings.StatusMessage

        /**
         * Describes the device that controls this one. emsDetails is null when the server sends no
         * EMS block.
         */
        data class ControlledBy(
          override val name: String?, 
          override val identifier: String, 
          override val onlineState: DeviceOnlineState?, 
          override val emsDetails: EmsDetails?
        ) : CloudDeviceSettings.ControlledBy {

          /**
           * maxCharge and maxDischarge hold only a displayString, so the limits arrive as
           * ready-made text rather than numbers.
           */
          data class EmsDetails(
            override val isSafetyRestricted: Boolean, 
            override val maxCharge: MaxCharge, 
            override val maxDischarge: MaxDischarge, 
            override val batteryGroupMode: EmsBatteryGroupMode
          ) : CloudDeviceSettings.ControlledBy.EmsDetails {

            data class MaxCharge(
              override val displayString: String
            ) : CloudDeviceSettings.ControlledBy.EmsDetails.MaxCharge

            data class MaxDischarge(
              override val displayString: String
            ) : CloudDeviceSettings.ControlledBy.EmsDetails.MaxDischarge
          }
        }

        data class Source(
          override val name: String?, 
          override val identifier: String, 
          override val icon: Icon, 
          override val graph: Graph?
        ) : Device.Source , CloudDeviceSettings.Source {

          data class Graph(
            override val identifier: String, 
            override val subgraphs: List<Subgraph>
          ) : Device.Source.Graph , CloudDeviceSettings.Source.Graph {

            data class Subgraph(
              override val identifier: String
            ) : Device.Source.Graph.Subgraph , CloudDeviceSettings.Source.Graph.Subgraph {

            }
          }
        }
      }

      /**
       * Holds only the shared Settings fields, with none of the CloudDevice-only selections.
       */
      data class OtherDevice(
        override val __typename: String, 
        override val identifier: String, 
        override val name: String?, 
        override val sources: List<Source>
      ) : Device , Settings {

        /**
         * Same shape as the cloud Source, but it implements Settings.Source instead of
         * CloudDeviceSettings.Source.
         */
        data class Source(
          override val name: String?, 
          override val identifier: String, 
          override val icon: Icon, 
          override val graph: Graph?
        ) : Device.Source , Settings.Source {

          data class Graph(
            override val identifier: String, 
            override val subgraphs: List<Subgraph>
          ) : Device.Source.Graph , Settings.Source.Graph {

            data class Subgraph(
              override val identifier: String
            ) : Device.Source.Graph.Subgraph , Settings.Source.Graph.Subgraph {

            }
          }
        }
      }

      /**
       * Filled from the display(identifier:) selection. Its lists are non-null but may be empty.
       */
      data class Display(
        val dashboards: List<Dashboard>,
        val chips: List<Chip>,
      ) {
        data class Dashboard(
          val identifier: String, 
          val name: String
        ) {

        }

        /**
         * In the document, mode is an alias for the server field view and selectedSource is an
         * alias for source. The adapter therefore reads those JSON keys under the alias names.
         */
        data class Chip(
          val index: Int, 
          val mode: DisplayComponentView?, 
          val selectedSource: SelectedSource?
        ) {
          data class SelectedSource(
            val identifier: String, 
            val graphType: GraphType?, 
            val name: String?
          ) {

          }
        }
      }
    }
  }

  /**
   * Returns the same value as OPERATION_ID, so both must be kept consistent with the document
   * text.
   */
  override fun id() = "739aded82b4d3049618e9c65076b1b437d81f9ff5fc489f4bdc57f760fb45ffd"

  override fun document() = OPERATION_DOCUMENT

  override fun name() = "DisplaySettings"

  /**
   * Writes homeId and identifier as the $homeId and $identifier variables declared in the
   * document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = DisplaySettingsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = DisplaySettingsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree under the Query root type, using the generated selections that
   * mirror the document's fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data", 
      type = nl.daldevio.android.energy.type.Query.type
    ).selections(DisplaySettingsQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String = "739aded82b4d3049618e9c65076b1b437d81f9ff5fc489f4bdc57f760fb45ffd"

    // This is a getter, so the string is rebuilt on each access. ${'$'} produces a literal dollar
    // sign, because a bare $ would start a Kotlin string template. The fragment definitions follow
    // the query because the document uses them.
    val OPERATION_DOCUMENT: String
      get() = "query DisplaySettings(${'$'}homeId: Int!, ${'$'}identifier: String!) { home(id: ${'$'}homeId) { device(identifier: ${'$'}identifier) { __typename ...Settings } display(identifier: ${'$'}identifier) { dashboards { identifier name } chips { index mode: view selectedSource: source { identifier graphType name } } } } }  fragment CloudDeviceType on CloudDevice { type }  fragment Settings on Device { __typename identifier name ...CloudDeviceType ... on CloudDevice { wifiSSID wifiStrength onlineState model version statusMessages { action isError message title } controlledBy { name identifier onlineState emsDetails { isSafetyRestricted maxCharge { displayString } maxDischarge { displayString } batteryGroupMode } } } sources { name identifier icon graph { identifier subgraphs { identifier } } } }"

    const val OPERATION_NAME: String = "DisplaySettings"

    // Builds Data without a server. Fields set in block are used, and anything left unset is
    // filled by the resolver, which by default draws on all schema types. The result goes through
    // the same response adapter and selections as a real reply.
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = com.apollographql.apollo3.api.buildData(DisplaySettingsQuery_ResponseAdapter.Data, DisplaySettingsQuerySelections.__root, "Query", GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}

/*
 * Converts the JSON response of a graph-details query into nested GraphDetailsQuery.Data models
 * and back, with one adapter object per level: Data, Home, Graph, and Graph's Subgraph, UsedDevice
 * and Source children. Reading starts at Data.fromJson. Each fromJson loops over field names with
 * selectName against its RESPONSE_NAMES, passes each value to a scalar, enum or nested adapter,
 * and then builds the model. Nested objects go through obj(), which opens and closes the JSON
 * object around the inner adapter, plus nullable() or list() where the field may be null or is an
 * array. Writing mirrors this in toJson, and the adapters hold no state beyond their fixed name
 * lists.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.GraphDetailsQuery
import nl.daldevio.android.energy.io.graphql.adapters.DateAdapter
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType
import nl.daldevio.android.energy.type.adapter.CurrencyCode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.MeasurementType_ResponseAdapter
import org.joda.time.DateTime

/**
 * Groups the adapters so that each private nested object is reachable only through its parent, and
 * Data is the one public entry point.
 */
object GraphDetailsQuery_ResponseAdapter {
  object Data : Adapter<GraphDetailsQuery.Data> {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below must keep the same numbering.
     */
    val RESPONSE_NAMES = listOf<kotlin.String>(
        "home"
    )
    /**
     * Reads the fields of an object the caller has already opened. If "home" is absent or JSON
     * null, home stays null, because the Home field is optional in the model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphDetailsQuery.Data {
      var home: GraphDetailsQuery.Data.Home? = null
      // The loop ends on the first selectName result that has no branch. A name that appears twice
      // overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null pass through as null, and obj() wraps Home in its own
          // begin/end object calls.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GraphDetailsQuery.Data(
        home = home
      )
    }

    /**
     * Writes only the field name and value, so the caller must have begun the enclosing JSON
     * object before this call and must end it afterwards.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphDetailsQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Private to Data. Its scope lets the later references to Graph resolve to the nested Graph
     * adapter below.
     */
    private object Home : Adapter<GraphDetailsQuery.Data.Home> {
      val RESPONSE_NAMES = listOf<kotlin.String>(
          "id",
          "startMonth",
          "currency",
          "country",
          "hasEnergyPlus",
          "navigationStartDate",
          "graph"
      )
      /**
       * Each local starts as null so that an absent field can be told apart from a present one.
       * For example, a response without "country" leaves country null, and the country!! assertion
       * at construction then throws a NullPointerException.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphDetailsQuery.Data.Home {
        var id: kotlin.Int? = null
        var startMonth: kotlin.Int? = null
        var currency: CurrencyCode? = null
        var country: kotlin.String? = null
        var hasEnergyPlus: kotlin.Boolean? = null
        var navigationStartDate: DateTime? = null
        var graph: GraphDetailsQuery.Data.Home.Graph? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // IntAdapter and the other non-null scalar adapters expect a present, non-null JSON
            // value. Fields the schema allows to be null use the Nullable or nullable() variants
            // instead.
            0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
            1 -> startMonth = IntAdapter.fromJson(reader, customScalarAdapters)
            2 -> currency = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
            3 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
            4 -> hasEnergyPlus = BooleanAdapter.fromJson(reader, customScalarAdapters)
            // A new DateAdapter is created for each read. It turns the JSON value into a Joda
            // DateTime through a conversion defined outside this object.
            5 -> navigationStartDate = DateAdapter().fromJson(reader, customScalarAdapters)
            // Graph is the only optional object field of Home, so it alone is wrapped in
            // nullable().
            6 -> graph = Graph.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // All Home fields except graph are required. Any one of them missing from the JSON makes
        // the matching !! throw before a Home is built.
        return GraphDetailsQuery.Data.Home(
          id = id!!,
          startMonth = startMonth!!,
          currency = currency!!,
          country = country!!,
          hasEnergyPlus = hasEnergyPlus!!,
          navigationStartDate = navigationStartDate!!,
          graph = graph
        )
      }

      /**
       * Emits all seven fields in RESPONSE_NAMES order, including graph as JSON null when it is
       * absent, so the output always carries every key.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphDetailsQuery.Data.Home) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("startMonth")
        IntAdapter.toJson(writer, customScalarAdapters, value.startMonth)

        writer.name("currency")
        CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)

        writer.name("country")
        StringAdapter.toJson(writer, customScalarAdapters, value.country)

        writer.name("hasEnergyPlus")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasEnergyPlus)

        writer.name("navigationStartDate")
        // Mirrors the read path by creating a fresh DateAdapter to write the DateTime back.
        DateAdapter().toJson(writer, customScalarAdapters, value.navigationStartDate)

        writer.name("graph")
        Graph.obj().nullable().toJson(writer, customScalarAdapters, value.graph)
      }

      /**
       * Handles the graph object. Its nested Subgraph, UsedDevice and Source adapters shadow the
       * same-named types, so inside Graph, UsedDevice and Source mean Graph's own shapes, not the
       * Subgraph ones.
       */
      private object Graph : Adapter<GraphDetailsQuery.Data.Home.Graph> {
        /**
         * __typename comes first here. Like the other names, it is stored as read and written back
         * unchanged.
         */
        val RESPONSE_NAMES = listOf<kotlin.String>(
            "__typename",
            "identifier",
            "name",
            "type",
            "isEnabled",
            "icon",
            "subgraphs",
            "source",
            "usedDevices"
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphDetailsQuery.Data.Home.Graph {
          var __typename: kotlin.String? = null
          var identifier: kotlin.String? = null
          var name: kotlin.String? = null
          var type: GraphType? = null
          var isEnabled: kotlin.Boolean? = null
          var icon: Icon? = null
          var subgraphs: kotlin.collections.List<GraphDetailsQuery.Data.Home.Graph.Subgraph>? = null
          var source: GraphDetailsQuery.Data.Home.Graph.Source? = null
          var usedDevices: kotlin.collections.List<GraphDetailsQuery.Data.Home.Graph.UsedDevice>? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              // name is the only nullable field of Graph, so it uses NullableStringAdapter and is
              // passed to the model without an assertion.
              2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> type = GraphType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              4 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              5 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
              // list() reads a JSON array element by element, and obj() opens each element as an
              // object. An empty array yields an empty list, which passes the later subgraphs!!
              // check.
              6 -> subgraphs = Subgraph.obj().list().fromJson(reader, customScalarAdapters)
              // source is required and not wrapped in nullable(), so a JSON null here fails inside
              // the object adapter instead of producing null.
              7 -> source = Source.obj().fromJson(reader, customScalarAdapters)
              // Resolves to Graph.UsedDevice, the two-field shape without a device, not the
              // Subgraph variant.
              8 -> usedDevices = UsedDevice.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Of the nine Graph fields, only name may be null. The other eight are asserted, so a
          // missing "usedDevices", for example, throws even when subgraphs is present.
          return GraphDetailsQuery.Data.Home.Graph(
            __typename = __typename!!,
            identifier = identifier!!,
            name = name,
            type = type!!,
            isEnabled = isEnabled!!,
            icon = icon!!,
            subgraphs = subgraphs!!,
            source = source!!,
            usedDevices = usedDevices!!
          )
        }

        /**
         * Writes the same nine keys in the same order as RESPONSE_NAMES. List fields are written
         * as arrays of objects through the list() and obj() wrappers.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphDetailsQuery.Data.Home.Graph) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("type")
          GraphType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

          writer.name("isEnabled")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

          writer.name("icon")
          Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)

          writer.name("subgraphs")
          Subgraph.obj().list().toJson(writer, customScalarAdapters, value.subgraphs)

          writer.name("source")
          Source.obj().toJson(writer, customScalarAdapters, value.source)

          writer.name("usedDevices")
          UsedDevice.obj().list().toJson(writer, customScalarAdapters, value.usedDevices)
        }

        /**
         * Describes one entry of the subgraphs array. It has no __typename, and it carries its own
         * richer UsedDevice and Source adapters nested inside it.
         */
        private object Subgraph : Adapter<GraphDetailsQuery.Data.Home.Graph.Subgraph> {
          val RESPONSE_NAMES = listOf<kotlin.String>(
              "identifier",
              "type",
              "name",
              "isEnabled",
              "usedDevices",
              "source"
          )
          /**
           * Same read pattern as Graph. name may be null, and every other field is asserted
           * non-null at construction.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphDetailsQuery.Data.Home.Graph.Subgraph {
            var identifier: kotlin.String? = null
            var type: GraphType? = null
            var name: kotlin.String? = null
            var isEnabled: kotlin.Boolean? = null
            var usedDevices: kotlin.collections.List<GraphDetailsQuery.Data.Home.Graph.Subgraph.UsedDevice>? = null
            var source: GraphDetailsQuery.Data.Home.Graph.Subgraph.Source? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = GraphType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Inside Subgraph, UsedDevice resolves to Subgraph.UsedDevice, which also reads a
                // nested device object.
                4 -> usedDevices = UsedDevice.obj().list().fromJson(reader, customScalarAdapters)
                // Resolves to Subgraph.Source, which expects three boolean flags rather than the
                // one flag read for Graph.Source.
                5 -> source = Source.obj().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // A subgraph missing any of identifier, type, isEnabled, usedDevices or source throws
            // here, which aborts parsing of the entire response.
            return GraphDetailsQuery.Data.Home.Graph.Subgraph(
              identifier = identifier!!,
              type = type!!,
              name = name,
              isEnabled = isEnabled!!,
              usedDevices = usedDevices!!,
              source = source!!
            )
          }

          /**
           * Writes the six keys in declaration order, with name written as JSON null when it is
           * absent.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphDetailsQuery.Data.Home.Graph.Subgraph) {
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("type")
            GraphType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("isEnabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

            writer.name("usedDevices")
            UsedDevice.obj().list().toJson(writer, customScalarAdapters, value.usedDevices)

            writer.name("source")
            Source.obj().toJson(writer, customScalarAdapters, value.source)
          }

          /**
           * Adds a required device object next to the identifier and the optional measurement
           * type.
           */
          private object UsedDevice : Adapter<GraphDetailsQuery.Data.Home.Graph.Subgraph.UsedDevice> {
            val RESPONSE_NAMES = listOf<kotlin.String>(
                "identifier",
                "measurementType",
                "device"
            )
            /**
             * A missing "measurementType" key and an explicit null both leave measurementType
             * null. Only identifier and device are asserted.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphDetailsQuery.Data.Home.Graph.Subgraph.UsedDevice {
              var identifier: kotlin.String? = null
              var measurementType: MeasurementType? = null
              var device: GraphDetailsQuery.Data.Home.Graph.Subgraph.UsedDevice.Device? = null
              while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  // The enum adapter is wrapped in nullable() because the measurement type may be
                  // null in the response.
                  1 -> measurementType = MeasurementType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                  // device is required, so obj() is not wrapped in nullable(), and a JSON null
                  // device fails here.
                  2 -> device = Device.obj().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return GraphDetailsQuery.Data.Home.Graph.Subgraph.UsedDevice(
                identifier = identifier!!,
                measurementType = measurementType,
                device = device!!
              )
            }

            /**
             * Writes measurementType through the same nullable() wrapper, so a null value becomes
             * JSON null rather than failing.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphDetailsQuery.Data.Home.Graph.Subgraph.UsedDevice) {
              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

              writer.name("measurementType")
              MeasurementType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.measurementType)

              writer.name("device")
              Device.obj().toJson(writer, customScalarAdapters, value.device)
            }

            /**
             * Reads the device object, whose single field, onlineState, may be null.
             */
            private object Device : Adapter<GraphDetailsQuery.Data.Home.Graph.Subgraph.UsedDevice.Device> {
              val RESPONSE_NAMES = listOf<kotlin.String>(
                  "onlineState"
              )
              /**
               * Any device object, even an empty one, yields a Device, because nothing in it is
               * asserted.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphDetailsQuery.Data.Home.Graph.Subgraph.UsedDevice.Device {
                var onlineState: DeviceOnlineState? = null
                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    // The onlineState enum is wrapped in nullable(), so a JSON null yields a null
                    // state.
                    0 -> onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return GraphDetailsQuery.Data.Home.Graph.Subgraph.UsedDevice.Device(
                  onlineState = onlineState
                )
              }

              /**
               * Always writes the onlineState key, with null as JSON null.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphDetailsQuery.Data.Home.Graph.Subgraph.UsedDevice.Device) {
                writer.name("onlineState")
                DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)
              }
            }
          }

          /**
           * Source shape for subgraphs, with three required capability flags, unlike Graph.Source,
           * which has one.
           */
          private object Source : Adapter<GraphDetailsQuery.Data.Home.Graph.Subgraph.Source> {
            val RESPONSE_NAMES = listOf<kotlin.String>(
                "supportsLiveData",
                "supportsDataExport",
                "supportsThreePhases"
            )
            /**
             * Each flag must be present and non-null. For example,
             * {"supportsLiveData":true,"supportsDataExport":false} without "supportsThreePhases"
             * throws at the third assertion.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphDetailsQuery.Data.Home.Graph.Subgraph.Source {
              var supportsLiveData: kotlin.Boolean? = null
              var supportsDataExport: kotlin.Boolean? = null
              var supportsThreePhases: kotlin.Boolean? = null
              while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> supportsLiveData = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  1 -> supportsDataExport = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  2 -> supportsThreePhases = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return GraphDetailsQuery.Data.Home.Graph.Subgraph.Source(
                supportsLiveData = supportsLiveData!!,
                supportsDataExport = supportsDataExport!!,
                supportsThreePhases = supportsThreePhases!!
              )
            }

            /**
             * Writes the three flags in the same order they are read.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphDetailsQuery.Data.Home.Graph.Subgraph.Source) {
              writer.name("supportsLiveData")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsLiveData)

              writer.name("supportsDataExport")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsDataExport)

              writer.name("supportsThreePhases")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsThreePhases)
            }
          }
        }

        /**
         * Graph-level device entry with only an identifier and an optional measurement type. It
         * has no device object, unlike the Subgraph variant.
         */
        private object UsedDevice : Adapter<GraphDetailsQuery.Data.Home.Graph.UsedDevice> {
          val RESPONSE_NAMES = listOf<kotlin.String>(
              "identifier",
              "measurementType"
          )
          /**
           * Only identifier is asserted, and measurementType stays null when it is absent or JSON
           * null.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphDetailsQuery.Data.Home.Graph.UsedDevice {
            var identifier: kotlin.String? = null
            var measurementType: MeasurementType? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> measurementType = MeasurementType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return GraphDetailsQuery.Data.Home.Graph.UsedDevice(
              identifier = identifier!!,
              measurementType = measurementType
            )
          }

          /**
           * Mirrors fromJson, writing identifier and then a possibly null measurementType.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphDetailsQuery.Data.Home.Graph.UsedDevice) {
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("measurementType")
            MeasurementType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.measurementType)
          }
        }

        /**
         * Graph-level source, which carries only the live-data flag.
         */
        private object Source : Adapter<GraphDetailsQuery.Data.Home.Graph.Source> {
          val RESPONSE_NAMES = listOf<kotlin.String>(
              "supportsLiveData"
          )
          /**
           * Builds a Source from a single required boolean, so an empty source object throws at
           * the assertion below.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphDetailsQuery.Data.Home.Graph.Source {
            var supportsLiveData: kotlin.Boolean? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> supportsLiveData = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return GraphDetailsQuery.Data.Home.Graph.Source(
              supportsLiveData = supportsLiveData!!
            )
          }

          /**
           * Writes the single supportsLiveData key.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphDetailsQuery.Data.Home.Graph.Source) {
            writer.name("supportsLiveData")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsLiveData)
          }
        }
      }
    }
  }
}

/*
 * Converts the JSON response of HomeScreenQuery into its Kotlin model tree and writes that tree
 * back out as JSON, using Apollo's Adapter interface. The nesting of the objects follows the
 * model: Data holds Home, and Home holds Graph, Device and the three device variants. Graph holds
 * Source, UsedDevice and Subgraph, and Subgraph has its own Source and UsedDevice. Each fromJson
 * collects fields into nullable locals and then builds the model, so fields may arrive in any
 * order. Each toJson writes every field in one fixed order. Object braces are added by the obj()
 * wrappers around the nested adapters, not by the nested adapters themselves.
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
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.HomeScreenQuery
import nl.daldevio.android.energy.io.graphql.adapters.DateAdapter
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType
import nl.daldevio.android.energy.type.adapter.CurrencyCode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.MeasurementType_ResponseAdapter
import org.joda.time.DateTime

/**
 * Silences warnings that this layout would otherwise trigger, such as the __typename locals and
 * the typename parameter being shadowed by a var of the same name in the device adapters.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantExplicitType", "LocalVariableName",
    "RedundantVisibilityModifier", "PrivatePropertyName", "UNCHECKED_CAST",
    "REDUNDANT_PROJECTION", "DEPRECATION")
/**
 * Only a namespace: the root Data adapter is public, and the nested adapters are reached through
 * it or through the public device objects.
 */
public object HomeScreenQuery_ResponseAdapter {
  /**
   * Reads and writes the top-level query result, whose only selected field is home.
   */
  public object Data : Adapter<HomeScreenQuery.Data> {
    /**
     * A name's position in this list is the index that selectName returns, so it must match the
     * branches of the when in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("home")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeScreenQuery.Data {
      var home: HomeScreenQuery.Data.Home? = null
      // Each pass maps the next field name to its index and decodes its value. Any other result
      // goes to the else branch and ends the loop.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null give a null home instead of failing, and obj() reads the
          // enclosing braces around Home's fields.
          0 -> home = Home.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // If home never appeared, the local is still null, so the result holds a null home rather
      // than throwing.
      return HomeScreenQuery.Data(
        home = home
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeScreenQuery.Data,
    ) {
      // The key is always written; when value.home is null, the nullable wrapper writes a JSON
      // null.
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters,
          value.home)
    }

    /**
     * Decodes one home: scalar settings plus the lists of graphs and devices.
     */
    private object Home : Adapter<HomeScreenQuery.Data.Home> {
      /**
       * Eight names, indices 0 to 7. For example, "graphs" is index 6 and is handled by the branch
       * 6 -> graphs.
       */
      public val RESPONSE_NAMES: List<String> = listOf("id", "startMonth", "country", "currency",
          "navigationStartDate", "timezone", "graphs", "devices")

      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          HomeScreenQuery.Data.Home {
        // Every local starts as null so that the constructor call below can detect fields missing
        // from the response.
        var id: Int? = null
        var startMonth: Int? = null
        var country: String? = null
        var currency: CurrencyCode? = null
        var navigationStartDate: DateTime? = null
        var timezone: String? = null
        var graphs: List<HomeScreenQuery.Data.Home.Graph>? = null
        var devices: List<HomeScreenQuery.Data.Home.Device>? = null
        // A key that repeats overwrites the earlier value, because each branch simply reassigns
        // its local.
        loop@ while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
            1 -> startMonth = IntAdapter.fromJson(reader, customScalarAdapters)
            2 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
            3 -> currency = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
            // A new DateAdapter is created on each read; it turns the JSON value into a Joda
            // DateTime.
            4 -> navigationStartDate = DateAdapter().fromJson(reader, customScalarAdapters)
            5 -> timezone = StringAdapter.fromJson(reader, customScalarAdapters)
            // list() decodes a JSON array, and each element goes through Graph inside its own
            // braces. The list itself is not nullable here.
            6 -> graphs = Graph.obj().list().fromJson(reader, customScalarAdapters)
            7 -> devices = Device.obj().list().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // Every Home field is required: if any one was absent from the JSON, its !! throws a
        // NullPointerException and the whole parse fails.
        return HomeScreenQuery.Data.Home(
          id = id!!,
          startMonth = startMonth!!,
          country = country!!,
          currency = currency!!,
          navigationStartDate = navigationStartDate!!,
          timezone = timezone!!,
          graphs = graphs!!,
          devices = devices!!
        )
      }

      /**
       * Writes the fields in the same order as RESPONSE_NAMES, so a written Home can be read back
       * by fromJson.
       */
      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: HomeScreenQuery.Data.Home,
      ) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("startMonth")
        IntAdapter.toJson(writer, customScalarAdapters, value.startMonth)

        writer.name("country")
        StringAdapter.toJson(writer, customScalarAdapters, value.country)

        writer.name("currency")
        CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)

        writer.name("navigationStartDate")
        // Writes with its own new DateAdapter, mirroring the read path.
        DateAdapter().toJson(writer, customScalarAdapters, value.navigationStartDate)

        writer.name("timezone")
        StringAdapter.toJson(writer, customScalarAdapters, value.timezone)

        writer.name("graphs")
        Graph.obj().list().toJson(writer, customScalarAdapters, value.graphs)

        writer.name("devices")
        Device.obj().list().toJson(writer, customScalarAdapters, value.devices)
      }

      /**
       * Decodes one graph, including its devices, its source capabilities and one level of
       * subgraphs.
       */
      private object Graph : Adapter<HomeScreenQuery.Data.Home.Graph> {
        /**
         * Nine names, indices 0 to 8. __typename is read as an ordinary string field here, not
         * used for dispatch.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "identifier", "name", "type",
            "isEnabled", "icon", "usedDevices", "source", "subgraphs")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            HomeScreenQuery.Data.Home.Graph {
          var __typename: String? = null
          var identifier: String? = null
          var name: String? = null
          var type: GraphType? = null
          var isEnabled: Boolean? = null
          var icon: Icon? = null
          var usedDevices: List<HomeScreenQuery.Data.Home.Graph.UsedDevice>? = null
          var source: HomeScreenQuery.Data.Home.Graph.Source? = null
          var subgraphs: List<HomeScreenQuery.Data.Home.Graph.Subgraph>? = null
          loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              // Of all the Graph fields, only name uses a nullable adapter, so a JSON null is kept
              // as null.
              2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> type = GraphType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              4 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              5 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
              6 -> usedDevices = UsedDevice.obj().list().fromJson(reader,
                  customScalarAdapters)
              // Unlike home, source has no nullable() wrapper, so a JSON null at this key is not
              // accepted as a Source.
              7 -> source = Source.obj().fromJson(reader, customScalarAdapters)
              // Each element is decoded by the nested Subgraph adapter, which has no subgraphs
              // field, so the nesting stops one level down.
              8 -> subgraphs = Subgraph.obj().list().fromJson(reader,
                  customScalarAdapters)
              else -> break@loop
            }
          }
          // All fields except name must have been present. A graph with no "icon" key, for
          // example, throws here.
          return HomeScreenQuery.Data.Home.Graph(
            __typename = __typename!!,
            identifier = identifier!!,
            name = name,
            type = type!!,
            isEnabled = isEnabled!!,
            icon = icon!!,
            usedDevices = usedDevices!!,
            source = source!!,
            subgraphs = subgraphs!!
          )
        }

        /**
         * Writes every field in RESPONSE_NAMES order, including a null name via
         * NullableStringAdapter.
         */
        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: HomeScreenQuery.Data.Home.Graph,
        ) {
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

          writer.name("usedDevices")
          // Uses the Graph-level UsedDevice adapter, not the Subgraph one, because the two model
          // types differ.
          UsedDevice.obj().list().toJson(writer, customScalarAdapters,
              value.usedDevices)

          writer.name("source")
          Source.obj().toJson(writer, customScalarAdapters, value.source)

          writer.name("subgraphs")
          Subgraph.obj().list().toJson(writer, customScalarAdapters, value.subgraphs)
        }

        /**
         * Decodes two required flags describing what the graph's source supports.
         */
        private object Source : Adapter<HomeScreenQuery.Data.Home.Graph.Source> {
          public val RESPONSE_NAMES: List<String> = listOf("supportsLiveData", "supportsThreePhases")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              HomeScreenQuery.Data.Home.Graph.Source {
            var supportsLiveData: Boolean? = null
            var supportsThreePhases: Boolean? = null
            loop@ while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> supportsLiveData = BooleanAdapter.fromJson(reader,
                    customScalarAdapters)
                1 -> supportsThreePhases = BooleanAdapter.fromJson(reader,
                    customScalarAdapters)
                else -> break@loop
              }
            }
            // Both flags are required; an object containing only supportsLiveData fails on the
            // second !!.
            return HomeScreenQuery.Data.Home.Graph.Source(
              supportsLiveData = supportsLiveData!!,
              supportsThreePhases = supportsThreePhases!!
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: HomeScreenQuery.Data.Home.Graph.Source,
          ) {
            writer.name("supportsLiveData")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsLiveData)

            writer.name("supportsThreePhases")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsThreePhases)
          }
        }

        /**
         * Decodes one device reference within a graph: a required identifier plus an optional
         * measurement type.
         */
        private object UsedDevice : Adapter<HomeScreenQuery.Data.Home.Graph.UsedDevice> {
          public val RESPONSE_NAMES: List<String> = listOf("identifier", "measurementType")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              HomeScreenQuery.Data.Home.Graph.UsedDevice {
            var identifier: String? = null
            var measurementType: MeasurementType? = null
            loop@ while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                // The enum adapter is wrapped in nullable(), so a JSON null leaves measurementType
                // null.
                1 -> measurementType =
                    MeasurementType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            // Only identifier is checked with !!; measurementType may stay null when the key is
            // missing or null.
            return HomeScreenQuery.Data.Home.Graph.UsedDevice(
              identifier = identifier!!,
              measurementType = measurementType
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: HomeScreenQuery.Data.Home.Graph.UsedDevice,
          ) {
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("measurementType")
            // The nullable wrapper writes JSON null when measurementType is null, so the key is
            // always present.
            MeasurementType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                value.measurementType)
          }
        }

        /**
         * Has the same field set as Graph minus subgraphs, and targets its own model type, so it
         * needs its own Source and UsedDevice adapters.
         */
        private object Subgraph : Adapter<HomeScreenQuery.Data.Home.Graph.Subgraph> {
          /**
           * Eight names, indices 0 to 7. This list has no "subgraphs" entry, so that key, if
           * present, is never matched here.
           */
          public val RESPONSE_NAMES: List<String> = listOf("__typename", "identifier", "name", "type",
              "isEnabled", "icon", "usedDevices", "source")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              HomeScreenQuery.Data.Home.Graph.Subgraph {
            var __typename: String? = null
            var identifier: String? = null
            var name: String? = null
            var type: GraphType? = null
            var isEnabled: Boolean? = null
            var icon: Icon? = null
            var usedDevices: List<HomeScreenQuery.Data.Home.Graph.Subgraph.UsedDevice>? = null
            var source: HomeScreenQuery.Data.Home.Graph.Subgraph.Source? = null
            loop@ while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> type = GraphType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                4 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                6 -> usedDevices = UsedDevice.obj().list().fromJson(reader,
                    customScalarAdapters)
                // Decoded with the Subgraph-level Source adapter declared below, which produces
                // Subgraph.Source rather than Graph.Source.
                7 -> source = Source.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            // The same required-field rule as Graph: everything except name must be present, or a
            // NullPointerException is thrown.
            return HomeScreenQuery.Data.Home.Graph.Subgraph(
              __typename = __typename!!,
              identifier = identifier!!,
              name = name,
              type = type!!,
              isEnabled = isEnabled!!,
              icon = icon!!,
              usedDevices = usedDevices!!,
              source = source!!
            )
          }

          /**
           * Writes the eight fields in list order; nothing is written for subgraphs.
           */
          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: HomeScreenQuery.Data.Home.Graph.Subgraph,
          ) {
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

            writer.name("usedDevices")
            UsedDevice.obj().list().toJson(writer, customScalarAdapters,
                value.usedDevices)

            writer.name("source")
            Source.obj().toJson(writer, customScalarAdapters, value.source)
          }

          /**
           * Reads the same two flags as the Graph-level Source, but produces the Subgraph model
           * type.
           */
          private object Source : Adapter<HomeScreenQuery.Data.Home.Graph.Subgraph.Source> {
            public val RESPONSE_NAMES: List<String> = listOf("supportsLiveData", "supportsThreePhases")

            public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HomeScreenQuery.Data.Home.Graph.Subgraph.Source {
              var supportsLiveData: Boolean? = null
              var supportsThreePhases: Boolean? = null
              loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> supportsLiveData = BooleanAdapter.fromJson(reader,
                      customScalarAdapters)
                  1 -> supportsThreePhases = BooleanAdapter.fromJson(reader,
                      customScalarAdapters)
                  else -> break@loop
                }
              }
              // Both flags must have been read, or the !! throws.
              return HomeScreenQuery.Data.Home.Graph.Subgraph.Source(
                supportsLiveData = supportsLiveData!!,
                supportsThreePhases = supportsThreePhases!!
              )
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: HomeScreenQuery.Data.Home.Graph.Subgraph.Source,
            ) {
              writer.name("supportsLiveData")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsLiveData)

              writer.name("supportsThreePhases")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsThreePhases)
            }
          }

          /**
           * Same fields as the Graph-level UsedDevice; identifier is required and measurementType
           * may be null.
           */
          private object UsedDevice : Adapter<HomeScreenQuery.Data.Home.Graph.Subgraph.UsedDevice> {
            public val RESPONSE_NAMES: List<String> = listOf("identifier", "measurementType")

            public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HomeScreenQuery.Data.Home.Graph.Subgraph.UsedDevice {
              var identifier: String? = null
              var measurementType: MeasurementType? = null
              loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> measurementType =
                      MeasurementType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              // identifier must be present; measurementType passes through as read, possibly null.
              return HomeScreenQuery.Data.Home.Graph.Subgraph.UsedDevice(
                identifier = identifier!!,
                measurementType = measurementType
              )
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: HomeScreenQuery.Data.Home.Graph.Subgraph.UsedDevice,
            ) {
              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

              writer.name("measurementType")
              MeasurementType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.measurementType)
            }
          }
        }
      }

      /**
       * Picks one of three variant decoders from the __typename value, so one list can hold
       * devices of different kinds.
       */
      private object Device : Adapter<HomeScreenQuery.Data.Home.Device> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            HomeScreenQuery.Data.Home.Device {
          // Pick the concrete device adapter from the __typename field
          val __typename = reader.readTypename()
          // "CloudDevice" goes to CloudDeviceDevice and "IntegrationDevice" to
          // IntegrationDeviceDevice. Any other name, such as "SolarDevice", goes to OtherDevice,
          // which keeps only the typename.
          return when(__typename) {
            "CloudDevice" -> CloudDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
            "IntegrationDevice" -> IntegrationDeviceDevice.fromJson(reader, customScalarAdapters,
                __typename)
            else -> OtherDevice.fromJson(reader, customScalarAdapters, __typename)
          }
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: HomeScreenQuery.Data.Home.Device,
        ) {
          // Chooses the writer from the value's runtime type, checking the three variant classes
          // in turn.
          when(value) {
            is HomeScreenQuery.Data.Home.CloudDeviceDevice -> CloudDeviceDevice.toJson(writer,
                customScalarAdapters, value)
            is HomeScreenQuery.Data.Home.IntegrationDeviceDevice ->
                IntegrationDeviceDevice.toJson(writer, customScalarAdapters, value)
            is HomeScreenQuery.Data.Home.OtherDevice -> OtherDevice.toJson(writer,
                customScalarAdapters, value)
          }
        }
      }

      /**
       * Not an Adapter itself: its fromJson takes the typename already read by Device and returns
       * the CloudDevice variant.
       */
      public object CloudDeviceDevice {
        /**
         * Index 0 is __typename and index 1 is type; the branches below depend on this order.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "type")

        @Suppress("NAME_SHADOWING")
        public fun
            fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): HomeScreenQuery.Data.Home.CloudDeviceDevice {
          // Seeded with the typename passed in, so the result is never missing it even if the loop
          // does not meet the key. A later __typename entry overwrites it.
          var __typename: String? = typename
          var type: String? = null
          loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              // type is read with the non-null StringAdapter and is required by the constructor
              // below.
              1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // If the object has no type key, type is still null and the !! throws.
          return HomeScreenQuery.Data.Home.CloudDeviceDevice(
            __typename = __typename!!,
            type = type!!
          )
        }

        /**
         * Writes __typename first and then type, matching the order of RESPONSE_NAMES.
         */
        public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery.Data.Home.CloudDeviceDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("type")
          StringAdapter.toJson(writer, customScalarAdapters, value.type)
        }
      }

      /**
       * Handles the IntegrationDevice variant, whose only extra field is an optional name.
       */
      public object IntegrationDeviceDevice {
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "name")

        @Suppress("NAME_SHADOWING")
        public fun
            fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): HomeScreenQuery.Data.Home.IntegrationDeviceDevice {
          // Starts from the typename passed in by Device, just as CloudDeviceDevice does.
          var __typename: String? = typename
          var name: String? = null
          loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              // name is nullable, so an integration device with "name": null or no name key is
              // still valid.
              1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // Only __typename goes through !!, and the seed already makes it non-null.
          return HomeScreenQuery.Data.Home.IntegrationDeviceDevice(
            __typename = __typename!!,
            name = name
          )
        }

        /**
         * Always writes the name key, as JSON null when name is null.
         */
        public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery.Data.Home.IntegrationDeviceDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
      }

      /**
       * Catch-all for any typename other than the two known ones; it keeps only __typename.
       */
      public object OtherDevice {
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        @Suppress("NAME_SHADOWING")
        public fun
            fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): HomeScreenQuery.Data.Home.OtherDevice {
          // Seeded from the typename that Device dispatched on, so an unknown type name like
          // "SolarDevice" is kept in the result.
          var __typename: String? = typename
          // Only __typename is matched. Any other result of selectName goes to else and ends the
          // loop.
          loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // __typename cannot be null here, because it started from the non-null typename
          // parameter.
          return HomeScreenQuery.Data.Home.OtherDevice(
            __typename = __typename!!
          )
        }

        /**
         * Writes only __typename, so any other fields the device had in the response are not
         * written back.
         */
        public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery.Data.Home.OtherDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
      }
    }
  }
}

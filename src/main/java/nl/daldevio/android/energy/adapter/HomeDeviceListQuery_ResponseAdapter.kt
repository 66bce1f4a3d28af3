/*
 * Converts the JSON response of HomeDeviceListQuery to and from its Kotlin model. Reading flows
 * top down: Data reads an optional "home" object, Home reads a required "devices" array, and
 * Device handles each array element. Device reads the element's __typename first and passes it to
 * one of four per-type readers; any typename other than the three listed goes to OtherDevice.
 * Writing runs the same path in reverse, with Device choosing a writer by the value's runtime
 * class. Every reader depends on its RESPONSE_NAMES list: the position of a name in the list is
 * the branch index its loop matches on.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

import nl.daldevio.android.energy.HomeDeviceListQuery
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.SolarInverterPlatform
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.SolarInverterPlatform_ResponseAdapter

public object HomeDeviceListQuery_ResponseAdapter {

  /**
   * Adapter for the query root; reading it with an empty object or a JSON null for "home" yields
   * Data(home = null).
   */
  public object Data : Adapter<HomeDeviceListQuery.Data> {
    /**
     * selectName returns positions in this list, so branch 0 below means "home"; reordering the
     * list requires renumbering the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "home"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeDeviceListQuery.Data {
      // Stays null when the response has no "home" key, because the field is optional in the
      // model.
      var home: HomeDeviceListQuery.Data.Home? = null

      // Loops over the object's fields until selectName returns something other than a listed
      // index, which is what ends reading of this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the surrounding braces for Home, and nullable() lets a JSON null through
          // as Kotlin null instead of calling Home.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HomeDeviceListQuery.Data(
        home = home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeDeviceListQuery.Data) {
      writer.name("home")
      // Writes the field even when home is null, so the output always contains the "home" key,
      // either as an object or as null.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Adapter for the home object; unlike home itself, its device list is required.
     */
    private object Home : Adapter<HomeDeviceListQuery.Data.Home> {
      public val RESPONSE_NAMES: List<String> = listOf(
        "devices"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeDeviceListQuery.Data.Home {
        // Device.obj().list() reads a JSON array and decodes each element as an object, so an
        // empty array yields an empty list.
        var devices: List<HomeDeviceListQuery.Data.Home.Device>? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> devices = Device.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // A response without "devices" leaves this null, and !! then throws NullPointerException
        // instead of building a partial Home.
        return HomeDeviceListQuery.Data.Home(
          devices = devices!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeDeviceListQuery.Data.Home) {
        writer.name("devices")
        // Writes the array in list order, and each element is wrapped in its own object by obj().
        Device.obj().list().toJson(writer, customScalarAdapters, value.devices)
      }

      /**
       * Reads and writes device elements whose __typename is "CloudDevice", which add an optional
       * model field to the fields shared by every device kind.
       */
      public object CloudDeviceDevice {
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "identifier",
          "name",
          "onlineState",
          "type",
          "model"
        )

        /**
         * Takes the typename already consumed by Device because the reader has moved past it and
         * cannot return it again.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): HomeDeviceListQuery.Data.Home.CloudDeviceDevice {
          // Seeded from the argument so the required __typename check passes even though the field
          // is no longer in the stream; a later "__typename" field would overwrite it at index 0.
          var __typename: String? = typename
          var identifier: String? = null
          var name: String? = null
          var onlineState: DeviceOnlineState? = null
          var type: String? = null
          var model: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Fields 0, 1 and 4 use the non-null StringAdapter, while name, onlineState and
              // model accept JSON null.
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
              5 -> model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // identifier and type must have appeared in the object; if either is missing, !! throws.
          // name, onlineState and model may stay null.
          return HomeDeviceListQuery.Data.Home.CloudDeviceDevice(
            __typename = __typename!!,
            identifier = identifier!!,
            name = name,
            onlineState = onlineState,
            type = type!!,
            model = model
          )
        }

        /**
         * Writes __typename first, so Device can read the typename at the start of the object when
         * this output is read back.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeDeviceListQuery.Data.Home.CloudDeviceDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("onlineState")
          DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)
          writer.name("type")
          StringAdapter.toJson(writer, customScalarAdapters, value.type)
          writer.name("model")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
        }
      }

      /**
       * Handles "IntegrationDevice" elements, whose extra field is an optional graphType enum.
       */
      public object IntegrationDeviceDevice {
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "identifier",
          "name",
          "onlineState",
          "type",
          "graphType"
        )

        /**
         * Follows the same seeding and loop pattern as CloudDeviceDevice; only index 5 differs.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): HomeDeviceListQuery.Data.Home.IntegrationDeviceDevice {
          var __typename: String? = typename
          var identifier: String? = null
          var name: String? = null
          var onlineState: DeviceOnlineState? = null
          var type: String? = null
          var graphType: GraphType? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
              // A missing or null graphType leaves the field null, so it does not cause the !!
              // checks below to throw.
              5 -> graphType = GraphType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return HomeDeviceListQuery.Data.Home.IntegrationDeviceDevice(
            __typename = __typename!!,
            identifier = identifier!!,
            name = name,
            onlineState = onlineState,
            type = type!!,
            graphType = graphType
          )
        }

        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeDeviceListQuery.Data.Home.IntegrationDeviceDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("onlineState")
          DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)
          writer.name("type")
          StringAdapter.toJson(writer, customScalarAdapters, value.type)
          writer.name("graphType")
          GraphType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.graphType)
        }
      }

      /**
       * Handles "InverterDevice" elements; unlike the other extras, platform is required.
       */
      public object InverterDeviceDevice {
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "identifier",
          "name",
          "onlineState",
          "type",
          "platform"
        )

        /**
         * The typename argument comes from Device, as in the other per-type readers.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): HomeDeviceListQuery.Data.Home.InverterDeviceDevice {
          var __typename: String? = typename
          var identifier: String? = null
          var name: String? = null
          var onlineState: DeviceOnlineState? = null
          var type: String? = null
          var platform: SolarInverterPlatform? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
              // platform is read without nullable(), unlike onlineState and graphType.
              5 -> platform = SolarInverterPlatform_ResponseAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Besides __typename, identifier and type, platform also goes through !!, so an inverter
          // object without "platform" fails to decode. For example,
          // {"__typename":"InverterDevice","identifier":"a1","type":"x"} throws at this point.
          return HomeDeviceListQuery.Data.Home.InverterDeviceDevice(
            __typename = __typename!!,
            identifier = identifier!!,
            name = name,
            onlineState = onlineState,
            type = type!!,
            platform = platform!!
          )
        }

        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeDeviceListQuery.Data.Home.InverterDeviceDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("onlineState")
          DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)
          writer.name("type")
          StringAdapter.toJson(writer, customScalarAdapters, value.type)
          writer.name("platform")
          // Written with the same non-null adapter that was used to read it.
          SolarInverterPlatform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
        }
      }

      /**
       * Used for any typename not matched above, for example "Battery". It keeps only the five
       * common fields and discards any other fields of that element.
       */
      public object OtherDevice {
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "identifier",
          "name",
          "onlineState",
          "type"
        )

        /**
         * Has no index 5, so only fields from the shared list are stored.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): HomeDeviceListQuery.Data.Home.OtherDevice {
          var __typename: String? = typename
          var identifier: String? = null
          var name: String? = null
          var onlineState: DeviceOnlineState? = null
          var type: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Needs __typename, identifier and type like every other device kind; the same !! rule
          // applies.
          return HomeDeviceListQuery.Data.Home.OtherDevice(
            __typename = __typename!!,
            identifier = identifier!!,
            name = name,
            onlineState = onlineState,
            type = type!!
          )
        }

        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeDeviceListQuery.Data.Home.OtherDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("onlineState")
          DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)
          writer.name("type")
          StringAdapter.toJson(writer, customScalarAdapters, value.type)
        }
      }

      /**
       * Polymorphic element adapter that List decoding calls once for each array element.
       */
      private object Device : Adapter<HomeDeviceListQuery.Data.Home.Device> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeDeviceListQuery.Data.Home.Device {
          // Consumes the __typename field before any other field, and the value read here selects
          // the concrete reader. The per-type reader then reads the remaining fields of the same
          // object.
          val __typename = reader.readTypename()
          // Matches exact strings. For example, "InverterDevice" goes to InverterDeviceDevice,
          // while a typename with different casing such as "inverterDevice" goes to OtherDevice.
          return when (__typename) {
            "CloudDevice" -> CloudDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
            "InverterDevice" -> InverterDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
            "IntegrationDevice" -> IntegrationDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
            else -> OtherDevice.fromJson(reader, customScalarAdapters, __typename)
          }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeDeviceListQuery.Data.Home.Device) {
          // Chooses the writer by the value's runtime class rather than by its __typename string,
          // so an OtherDevice is written with only the five common fields.
          when(value) {
            is HomeDeviceListQuery.Data.Home.CloudDeviceDevice -> CloudDeviceDevice.toJson(writer, customScalarAdapters, value)
            is HomeDeviceListQuery.Data.Home.InverterDeviceDevice -> InverterDeviceDevice.toJson(writer, customScalarAdapters, value)
            is HomeDeviceListQuery.Data.Home.IntegrationDeviceDevice -> IntegrationDeviceDevice.toJson(writer, customScalarAdapters, value)
            is HomeDeviceListQuery.Data.Home.OtherDevice -> OtherDevice.toJson(writer, customScalarAdapters, value)
          }
        }
      }
    }
  }
}

/*
 * Decodes and encodes the GetSolarTaskTemplateQuery response, whose home holds a device in one of
 * two shapes chosen by its __typename. Data and Home are plain object adapters wrapped by obj()
 * and nullable(). Device reads the typename first, then dispatches to CloudDeviceDevice for
 * "CloudDevice" and to OtherDevice for any other name. Those two helpers are not Adapters
 * themselves: they take the already-read typename as an extra argument and parse the remaining
 * keys, so the typename must be read before they run. Writing mirrors this by checking the value's
 * runtime subtype.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.GetSolarTaskTemplateQuery

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "USELESS_CAST")
object GetSolarTaskTemplateQuery_ResponseAdapter {

  object Data : Adapter<GetSolarTaskTemplateQuery.Data> {

    private object Home : Adapter<GetSolarTaskTemplateQuery.Data.Home> {

      object CloudDeviceDevice {
       /**
        * Indexes here line up with the when branches: 0 is __typename, 1 is identifier, 2 is name
        * and 3 is peakUsageWatts.
        */
       val RESPONSE_NAMES= listOf(
          "__typename",
          "identifier",
          "name",
          "peakUsageWatts",
        )

        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): GetSolarTaskTemplateQuery.Data.Home.CloudDeviceDevice {
          // Starts from the typename that Device already consumed, so the result carries it even
          // when the key does not appear again. A later __typename key overwrites it.
          var __typename: String? = typename
          var identifier: String? = null
          var name: String? = null
          var peakUsageWatts: Int? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> peakUsageWatts = NullableIntAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // identifier is required, so if the JSON lacked it, identifier!! throws instead of
          // building a device with a null id. name and peakUsageWatts may stay null.
          return GetSolarTaskTemplateQuery.Data.Home.CloudDeviceDevice(
            __typename = __typename!!,
            identifier = identifier!!,
            name = name,
            peakUsageWatts = peakUsageWatts
          )
        }

        /**
         * Writes all four keys and emits null values as JSON null; the surrounding braces come
         * from the obj() wrapper.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSolarTaskTemplateQuery.Data.Home.CloudDeviceDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("peakUsageWatts")
          NullableIntAdapter.toJson(writer, customScalarAdapters, value.peakUsageWatts)
        }
      }

      object OtherDevice {
        val RESPONSE_NAMES = listOf(
          "__typename",
          "identifier",
          "name",
        )

        /**
         * Any typename other than "CloudDevice" lands here, with the same rule that identifier
         * must be present or the !! below throws.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): GetSolarTaskTemplateQuery.Data.Home.OtherDevice {
          var __typename: String? = typename
          var identifier: String? = null
          var name: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return GetSolarTaskTemplateQuery.Data.Home.OtherDevice(
            __typename = __typename!!,
            identifier = identifier!!,
            name = name
          )
        }

        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSolarTaskTemplateQuery.Data.Home.OtherDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
      }

      private object Device : Adapter<GetSolarTaskTemplateQuery.Data.Home.Device> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSolarTaskTemplateQuery.Data.Home.Device {
          // The typename decides the subtype, so it is read before any other field. For
          // "CloudDevice" the result carries peakUsageWatts; for any other string it is an
          // OtherDevice.
          val typename = reader.readTypename()

          return when (typename) {
            "CloudDevice" -> CloudDeviceDevice.fromJson(reader, customScalarAdapters, typename)
            else -> OtherDevice.fromJson(reader, customScalarAdapters, typename)
          }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSolarTaskTemplateQuery.Data.Home.Device) {
          // Picks the writer by the value's runtime class, mirroring the typename choice made in
          // fromJson.
          when (value) {
            is GetSolarTaskTemplateQuery.Data.Home.CloudDeviceDevice -> CloudDeviceDevice.toJson(writer, customScalarAdapters, value)
            is GetSolarTaskTemplateQuery.Data.Home.OtherDevice -> OtherDevice.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      val RESPONSE_NAMES = listOf("device")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSolarTaskTemplateQuery.Data.Home {
        var device: GetSolarTaskTemplateQuery.Data.Home.Device? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // A JSON null device yields null here without calling Device.fromJson.
            0 -> device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return GetSolarTaskTemplateQuery.Data.Home(device = device)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSolarTaskTemplateQuery.Data.Home) {
        writer.name("device")
        // Writes the device key even when value.device is null.
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSolarTaskTemplateQuery.Data {
      var home: GetSolarTaskTemplateQuery.Data.Home? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing home key leaves home null instead of failing.
      return GetSolarTaskTemplateQuery.Data(home = home)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSolarTaskTemplateQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
  }
}

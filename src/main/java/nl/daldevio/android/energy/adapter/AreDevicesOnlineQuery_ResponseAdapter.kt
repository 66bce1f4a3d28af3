/*
 * Converts the JSON response of AreDevicesOnlineQuery to and from Kotlin: an optional home that
 * contains a list of devices, each with an identifier and an optional online state. Data.fromJson
 * reads home through Home, Home reads the devices array one element at a time through Device, and
 * toJson follows the same path when writing. home and onlineState may be JSON null and become
 * Kotlin null. devices and identifier are required.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.AreDevicesOnlineQuery
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter

object AreDevicesOnlineQuery_ResponseAdapter {

  object Data : Adapter<AreDevicesOnlineQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AreDevicesOnlineQuery.Data {
      var _home: AreDevicesOnlineQuery.Data.Home? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null home into Kotlin null instead of passing it to Home. An
          // absent home also leaves _home null, so Data never fails on this field.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AreDevicesOnlineQuery.Data(
        home = _home
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AreDevicesOnlineQuery.Data
    ) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<AreDevicesOnlineQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("devices")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          AreDevicesOnlineQuery.Data.Home {
        var _devices: List<AreDevicesOnlineQuery.Data.Home.Device>? = null

        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // list() reads a JSON array and applies the Device adapter to each element, so []
            // gives an empty list, while a missing devices field makes the !! below throw.
            0 -> _devices = Device.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return AreDevicesOnlineQuery.Data.Home(
          devices = _devices!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AreDevicesOnlineQuery.Data.Home
      ) {
        writer.name("devices")
        Device.obj().list().toJson(writer, customScalarAdapters, value.devices)
      }

      private object Device : Adapter<AreDevicesOnlineQuery.Data.Home.Device> {
        val RESPONSE_NAMES: List<String> = listOf("identifier", "onlineState")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AreDevicesOnlineQuery.Data.Home.Device {
          var _identifier: String? = null
          var _onlineState: DeviceOnlineState? = null

          // For {"identifier": "d1", "onlineState": null}, the loop sets _identifier to "d1" and
          // _onlineState to null, giving Device(identifier = "d1", onlineState = null). A response
          // without identifier throws at !!.
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return AreDevicesOnlineQuery.Data.Home.Device(
            identifier = _identifier!!,
            onlineState = _onlineState
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: AreDevicesOnlineQuery.Data.Home.Device
        ) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          // The onlineState name is always written, followed by null when value.onlineState is
          // null, because nullable() handles null before DeviceOnlineState_ResponseAdapter sees
          // it.
          writer.name("onlineState")
          DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)
        }
      }
    }
  }
}

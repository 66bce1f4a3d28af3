/*
 * Converts the JSON response of the device online-state query to and from typed objects along the
 * path home, device, onlineState. Every level is nullable: Data, Home and Device each run a
 * selectName loop that fills one local variable, and a missing or null field leaves that level
 * null instead of failing. toJson writes the same single field at each level and emits a JSON null
 * for absent values.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.IsDeviceOnlineQuery
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter

public object IsDeviceOnlineQuery_ResponseAdapter {
  public object Data : Adapter<IsDeviceOnlineQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IsDeviceOnlineQuery.Data {
      var _home: IsDeviceOnlineQuery.Data.Home? = null
      // The loop ends when selectName returns anything but 0, the index of home in RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IsDeviceOnlineQuery.Data(
          home = _home
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IsDeviceOnlineQuery.Data,
    ) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<IsDeviceOnlineQuery.Data.Home> {
      public val RESPONSE_NAMES: List<String> = listOf("device")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          IsDeviceOnlineQuery.Data.Home {
        var _device: IsDeviceOnlineQuery.Data.Home.Device? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() lets a JSON null device pass through, and obj() wraps Device's loop in
            // the opening and closing of that object.
            0 -> _device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // No !! here: device is optional, so a home without it is still built, with device = null.
        return IsDeviceOnlineQuery.Data.Home(
            device = _device
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IsDeviceOnlineQuery.Data.Home,
      ) {
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
      }

      private object Device : Adapter<IsDeviceOnlineQuery.Data.Home.Device> {
        public val RESPONSE_NAMES: List<String> = listOf("onlineState")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            IsDeviceOnlineQuery.Data.Home.Device {
          var _onlineState: DeviceOnlineState? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // The enum adapter is wrapped in nullable(), so the state itself may be null even
              // when the device object exists.
              0 -> _onlineState =
                  DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader,
                      customScalarAdapters)
              else -> break
            }
          }
          return IsDeviceOnlineQuery.Data.Home.Device(
              onlineState = _onlineState
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: IsDeviceOnlineQuery.Data.Home.Device,
        ) {
          writer.name("onlineState")
          // A null onlineState is written as a JSON null under the same name.
          DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
              value.onlineState)
        }
      }
    }
  }
}

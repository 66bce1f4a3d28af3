/*
 * Converts the JSON response of the remove-integration-device mutation into
 * RemoveIntegrationDeviceMutation.Data objects and back. The chain runs home, then integration,
 * then removeDevice, which carries the Boolean isSuccessful and the String message. Each adapter
 * reads its keys in a loop, stores them in locals and asserts them with !!. As a result, every
 * level here is required and a missing key anywhere throws NullPointerException. toJson walks the
 * same chain, letting obj() on each nested call supply the braces, and writes removeDevice's two
 * fields in a fixed order.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.RemoveIntegrationDeviceMutation

public object RemoveIntegrationDeviceMutation_ResponseAdapter {
  public object Data : Adapter<RemoveIntegrationDeviceMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveIntegrationDeviceMutation.Data {
      // Unlike the two task mutations, the top-level field is not wrapped in nullable(), so home
      // must be present and non-null.
      var _home: RemoveIntegrationDeviceMutation.Data.Home? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacks home, this !! throws before any Data is returned.
      return RemoveIntegrationDeviceMutation.Data(
        home = _home!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveIntegrationDeviceMutation.Data,
    ) {
      writer.name("home")
      Home.obj().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<RemoveIntegrationDeviceMutation.Data.Home> {
      public val RESPONSE_NAMES: List<String> = listOf("integration")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RemoveIntegrationDeviceMutation.Data.Home {
        var _integration: RemoveIntegrationDeviceMutation.Data.Home.Integration? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj() consumes the whole nested integration object, so when selectName runs again
            // the reader is past it.
            0 -> _integration = Integration.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return RemoveIntegrationDeviceMutation.Data.Home(
          integration = _integration!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RemoveIntegrationDeviceMutation.Data.Home,
      ) {
        writer.name("integration")
        Integration.obj().toJson(writer, customScalarAdapters, value.integration)
      }

      private object Integration : Adapter<RemoveIntegrationDeviceMutation.Data.Home.Integration> {
        /**
         * Only removeDevice is read at this level; the loop ends as soon as selectName returns an
         * index other than 0.
         */
        public val RESPONSE_NAMES: List<String> = listOf("removeDevice")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            RemoveIntegrationDeviceMutation.Data.Home.Integration {
          var _removeDevice: RemoveIntegrationDeviceMutation.Data.Home.Integration.RemoveDevice? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _removeDevice = RemoveDevice.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return RemoveIntegrationDeviceMutation.Data.Home.Integration(
            removeDevice = _removeDevice!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: RemoveIntegrationDeviceMutation.Data.Home.Integration,
        ) {
          writer.name("removeDevice")
          RemoveDevice.obj().toJson(writer, customScalarAdapters,
              value.removeDevice)
        }

        private object RemoveDevice :
            Adapter<RemoveIntegrationDeviceMutation.Data.Home.Integration.RemoveDevice> {
          /**
           * Index 0 maps to isSuccessful and index 1 to message, matching the two branches in
           * fromJson.
           */
          public val RESPONSE_NAMES: List<String> = listOf("isSuccessful", "message")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              RemoveIntegrationDeviceMutation.Data.Home.Integration.RemoveDevice {
            var _isSuccessful: Boolean? = null
            var _message: String? = null
            // Reading does not depend on key order. For the input message then isSuccessful,
            // selectName returns 1 and then 0, and both locals are filled before the loop exits.
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Both fields are asserted, so a response carrying isSuccessful but no message still
            // throws NullPointerException rather than yielding a partial result.
            return RemoveIntegrationDeviceMutation.Data.Home.Integration.RemoveDevice(
              isSuccessful = _isSuccessful!!,
              message = _message!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: RemoveIntegrationDeviceMutation.Data.Home.Integration.RemoveDevice,
          ) {
            // Output order is fixed: isSuccessful is always written before message, whatever order
            // the fields were read in.
            writer.name("isSuccessful")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)

            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
          }
        }
      }
    }
  }
}

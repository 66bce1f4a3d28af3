/*
 * Converts the JSON response of the add-integration-device mutation into nested
 * AddIntegrationDeviceMutation data objects, and writes them back out. Four adapters nest one per
 * level: Data, Home, Integration and AddDevice. Each passes its single child object to the next
 * through obj(), so reading and writing walk down the same chain. Only the innermost level holds
 * plain values, a Boolean and a String. The adapters keep no state beyond their fixed
 * RESPONSE_NAMES lists.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddIntegrationDeviceMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "USELESS_CAST", "RedundantExplicitType", "CanBeVal", "UNUSED_VARIABLE", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
object AddIntegrationDeviceMutation_ResponseAdapter {

  object Data : Adapter<AddIntegrationDeviceMutation.Data> {
    /**
     * Order matters here: selectName reports a match by its position in this list, and the when
     * branches in fromJson are keyed on those positions.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddIntegrationDeviceMutation.Data {
      var home: AddIntegrationDeviceMutation.Data.Home? = null
      // Keys may arrive in any order. The loop keeps reading until selectName returns a value that
      // is not an index of RESPONSE_NAMES, which ends the loop. A repeated key overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Home so that the nested object's braces are consumed around Home's own
          // field loop.
          0 -> home = Home.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no home key, home stays null and !! throws NullPointerException rather
      // than building partial data.
      return AddIntegrationDeviceMutation.Data(
        home = home!!
      )
    }

    /**
     * Only the field is written, not the surrounding braces, so the caller must already have begun
     * the enclosing JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddIntegrationDeviceMutation.Data) {
      writer.name("home")
      Home.obj().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<AddIntegrationDeviceMutation.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("integration")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddIntegrationDeviceMutation.Data.Home {
        var integration: AddIntegrationDeviceMutation.Data.Home.Integration? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> integration = Integration.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return AddIntegrationDeviceMutation.Data.Home(
          integration = integration!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddIntegrationDeviceMutation.Data.Home) {
        writer.name("integration")
        Integration.obj().toJson(writer, customScalarAdapters, value.integration)
      }

      private object Integration : Adapter<AddIntegrationDeviceMutation.Data.Home.Integration> {
        val RESPONSE_NAMES: List<String> = listOf("addDevice")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddIntegrationDeviceMutation.Data.Home.Integration {
          var addDevice: AddIntegrationDeviceMutation.Data.Home.Integration.AddDevice? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> addDevice = AddDevice.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return AddIntegrationDeviceMutation.Data.Home.Integration(
            addDevice = addDevice!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddIntegrationDeviceMutation.Data.Home.Integration) {
          writer.name("addDevice")
          AddDevice.obj().toJson(writer, customScalarAdapters, value.addDevice)
        }

        private object AddDevice : Adapter<AddIntegrationDeviceMutation.Data.Home.Integration.AddDevice> {
          /**
           * Example: {"isSuccessful":true,"message":"ok"} matches index 0 and then index 1, giving
           * AddDevice(isSuccessful = true, message = "ok"). The same input with the keys swapped
           * gives the same result.
           */
          val RESPONSE_NAMES: List<String> = listOf("isSuccessful", "message")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddIntegrationDeviceMutation.Data.Home.Integration.AddDevice {
            var isSuccessful: Boolean? = null
            var message: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Both fields are required. If either key never appeared, its local is still null and
            // !! throws.
            return AddIntegrationDeviceMutation.Data.Home.Integration.AddDevice(
              isSuccessful = isSuccessful!!,
              message = message!!
            )
          }

          /**
           * Fields are written in a fixed order, isSuccessful and then message, whatever order
           * they were read in.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddIntegrationDeviceMutation.Data.Home.Integration.AddDevice) {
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

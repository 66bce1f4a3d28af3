/*
 * Converts the JSON response of the battery mode query into nested Kotlin models and back again,
 * through a chain of adapter objects: Data, then Home, then CloudDevice, then EmsDetails. Each
 * level reads its one known field and passes the nested JSON object to the adapter one level down.
 * Each read loop asks selectName for the field's index in that level's RESPONSE_NAMES and stops at
 * any other result. Every wrapping level may be null, but the innermost batteryGroupMode is
 * required. toJson writes the same chain in the same nesting order.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.GetBatteryModeQuery
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.energy.type.adapter.EmsBatteryGroupMode_ResponseAdapter

// Response adapters used to map GraphQL responses to Kotlin models.

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
object GetBatteryModeQuery_ResponseAdapter {
  /**
   * Adapter used to map GraphQL responses to Kotlin models.
   */
  object Data : Adapter<GetBatteryModeQuery.Data> {
    /**
     * selectName returns a field's position in this list, and that position is what the when
     * branches below match on. A new field must therefore be appended here and given a branch with
     * the same index.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "home"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBatteryModeQuery.Data {
      // Stays null when the response has no "home" key, and also when its value is JSON null.
      var home: GetBatteryModeQuery.Data.Home? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes Home read a nested JSON object, and nullable() turns a JSON null into a
          // null home without calling Home.fromJson.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The model is built only after the loop ends, so a key that was read more than once keeps
      // its last value.
      return GetBatteryModeQuery.Data(
        home = home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBatteryModeQuery.Data) {
      writer.name("home")
      // When value.home is null, the nullable wrapper writes a JSON null, so the "home" key is
      // always present in the output.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Private, so it is reached only through Data's obj().nullable() wrapper, which does the null
     * handling for this level.
     */
    private object Home : Adapter<GetBatteryModeQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf(
        "cloudDevice"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBatteryModeQuery.Data.Home {
        // Null unless a non-null "cloudDevice" object was read; a null device leaves the rest of
        // the chain out of the model.
        var cloudDevice: GetBatteryModeQuery.Data.Home.CloudDevice? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> cloudDevice = CloudDevice.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return GetBatteryModeQuery.Data.Home(
          cloudDevice = cloudDevice
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBatteryModeQuery.Data.Home) {
        writer.name("cloudDevice")
        CloudDevice.obj().nullable().toJson(writer, customScalarAdapters, value.cloudDevice)
      }

      /**
       * Same pattern one level deeper: one optional field, read through a nullable object adapter.
       */
      private object CloudDevice : Adapter<GetBatteryModeQuery.Data.Home.CloudDevice> {
        val RESPONSE_NAMES: List<String> = listOf(
          "emsDetails"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBatteryModeQuery.Data.Home.CloudDevice {
          // Null when the device has no ems details, so callers must null-check all three levels
          // above batteryGroupMode.
          var emsDetails: GetBatteryModeQuery.Data.Home.CloudDevice.EmsDetails? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> emsDetails = EmsDetails.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return GetBatteryModeQuery.Data.Home.CloudDevice(
            emsDetails = emsDetails
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBatteryModeQuery.Data.Home.CloudDevice) {
          writer.name("emsDetails")
          EmsDetails.obj().nullable().toJson(writer, customScalarAdapters, value.emsDetails)
        }

        /**
         * The innermost level and the only one whose field is not wrapped in nullable().
         */
        private object EmsDetails : Adapter<GetBatteryModeQuery.Data.Home.CloudDevice.EmsDetails> {
          val RESPONSE_NAMES: List<String> = listOf(
            "batteryGroupMode"
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBatteryModeQuery.Data.Home.CloudDevice.EmsDetails {
            var batteryGroupMode: EmsBatteryGroupMode? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // The enum adapter is called directly, with no nullable() wrapper, so a non-null
                // value is expected here.
                0 -> batteryGroupMode = EmsBatteryGroupMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            return GetBatteryModeQuery.Data.Home.CloudDevice.EmsDetails(
              batteryGroupMode = batteryGroupMode!!
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBatteryModeQuery.Data.Home.CloudDevice.EmsDetails) {
            writer.name("batteryGroupMode")
            // Written without a null wrapper, which matches the non-null model field.
            EmsBatteryGroupMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.batteryGroupMode)
          }
        }
      }
    }
  }
}

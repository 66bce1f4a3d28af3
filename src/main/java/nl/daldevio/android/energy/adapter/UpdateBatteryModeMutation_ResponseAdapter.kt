/*
 * Reads and writes the UpdateBatteryModeMutation response through three nested adapters that
 * follow the JSON shape home → updateBatteryGroupMode → {isSuccessful, message}. The top-level
 * Data adapter is the entry point. Home and UpdateBatteryGroupMode are private and are reached
 * only through obj(), which gives each one its own JSON object to read or write. No field is
 * optional, so a response missing any level fails at that level's !! instead of yielding nulls.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateBatteryModeMutation

object UpdateBatteryModeMutation_ResponseAdapter {

  object Data : Adapter<UpdateBatteryModeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("home")

    /**
     * Collects "home" by matching keys against RESPONSE_NAMES. If the key appears more than once,
     * the last occurrence wins, and the first non-zero result of selectName stops the scan.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBatteryModeMutation.Data {
      var _home: UpdateBatteryModeMutation.Data.Home? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateBatteryModeMutation.Data(
          home = _home!!
      )
    }

    /**
     * Writes "home" followed by its nested object. Only the single known field is emitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBatteryModeMutation.Data) {
      writer.name("home")
      Home.obj().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<UpdateBatteryModeMutation.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("updateBatteryGroupMode")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBatteryModeMutation.Data.Home {
        var _updateBatteryGroupMode: UpdateBatteryModeMutation.Data.Home.UpdateBatteryGroupMode? =
            null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The whole nested object is consumed in this one call. When the loop continues, the
            // reader is positioned to look for the next key of Home.
            0 -> _updateBatteryGroupMode = UpdateBatteryGroupMode.obj().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        return UpdateBatteryModeMutation.Data.Home(
            updateBatteryGroupMode = _updateBatteryGroupMode!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBatteryModeMutation.Data.Home) {
        writer.name("updateBatteryGroupMode")
        UpdateBatteryGroupMode.obj().toJson(writer, customScalarAdapters, value.updateBatteryGroupMode)
      }

      private object UpdateBatteryGroupMode :
          Adapter<UpdateBatteryModeMutation.Data.Home.UpdateBatteryGroupMode> {
        val RESPONSE_NAMES: List<String> = listOf("isSuccessful", "message")

        /**
         * Example: {"message": "done", "isSuccessful": false} yields isSuccessful = false and
         * message = "done", because keys are matched by name, not by position. If "isSuccessful"
         * is missing, the !! throws.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBatteryModeMutation.Data.Home.UpdateBatteryGroupMode {
          var _isSuccessful: Boolean? = null
          var _message: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
              1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return UpdateBatteryModeMutation.Data.Home.UpdateBatteryGroupMode(
              isSuccessful = _isSuccessful!!,
              message = _message!!
          )
        }

        /**
         * Always writes both fields, isSuccessful first, so the output has a fixed key order
         * whatever order the input had.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBatteryModeMutation.Data.Home.UpdateBatteryGroupMode) {
          writer.name("isSuccessful")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
          writer.name("message")
          StringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
      }
    }
  }
}

/*
 * Converts the JSON response of the tariff update mutation into nested UpdateTariffMutation.Data
 * objects and back. Data reads "home" through Home, which reads "updateTariff" through
 * UpdateTariff, which reads the two scalar fields with Apollo's built-in Boolean and String
 * adapters. Each level keeps matched fields in nullable locals while selectName returns a listed
 * index, then builds its object, so every field must have been seen by then. toJson walks the same
 * chain and writes the fields in a fixed order.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateTariffMutation

object UpdateTariffMutation_ResponseAdapter {
  object Data: Adapter<UpdateTariffMutation.Data> {
    /**
     * The when below matches on positions in this list, so reordering the names means reordering
     * the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTariffMutation.Data {
      var _home: UpdateTariffMutation.Data.Home? = null

      // The loop ends once selectName returns anything other than a handled index; if a field
      // appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "home" never appeared, _home is still null and the !! throws NullPointerException
      // rather than returning partial data.
      return UpdateTariffMutation.Data(
        home = _home!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateTariffMutation.Data) {
      // No beginObject is called here, so the caller must already have opened the enclosing object
      // before this name/value pair is written.
      writer.name("home")
      Home.obj().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home: Adapter<UpdateTariffMutation.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("updateTariff")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTariffMutation.Data.Home {
        var _updateTariff: UpdateTariffMutation.Data.Home.UpdateTariff? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _updateTariff = UpdateTariff.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UpdateTariffMutation.Data.Home(
          updateTariff = _updateTariff!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateTariffMutation.Data.Home) {
        writer.name("updateTariff")
        UpdateTariff.obj().toJson(writer, customScalarAdapters, value.updateTariff)
      }

      private object UpdateTariff: Adapter<UpdateTariffMutation.Data.Home.UpdateTariff> {
        val RESPONSE_NAMES: List<String> = listOf("isSuccessful", "message")

        override fun fromJson(reader: JsonReader, customScalarAdapters:
            CustomScalarAdapters): UpdateTariffMutation.Data.Home.UpdateTariff {
          var _isSuccessful: Boolean? = null
          var _message: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
              1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Example: {"isSuccessful": true, "message": "ok"} selects index 0, then 1, then ends
          // the loop, giving UpdateTariff(isSuccessful = true, message = "ok"); without "message",
          // _message stays null and the !! throws.
          return UpdateTariffMutation.Data.Home.UpdateTariff(
            isSuccessful = _isSuccessful!!,
            message = _message!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateTariffMutation.Data.Home.UpdateTariff) {
          writer.name("isSuccessful")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)

          writer.name("message")
          StringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
      }
    }
  }
}

/*
 * Converts the JSON response of AddTariffMutation to and from its nested Kotlin model, which is
 * three levels deep: Data holds home, Home holds addTariff, and AddTariff holds the isSuccessful
 * flag and the message. Reading starts at Data.fromJson, which passes each nested object to the
 * next adapter wrapped in obj(). Writing follows the same chain through toJson. Every field here
 * is required, so reading throws a NullPointerException when any of them is absent.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.AddTariffMutation

object AddTariffMutation_ResponseAdapter {

  object Data : Adapter<AddTariffMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddTariffMutation.Data {
      var _home: AddTariffMutation.Data.Home? = null

      // selectName returns the index in RESPONSE_NAMES of the next field name it finds, and any
      // result other than 0 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response had no home field, _home is still null here, and !! throws instead of
      // building a Data.
      return AddTariffMutation.Data(
        home = _home!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddTariffMutation.Data
    ) {
      writer.name("home")
      Home.obj().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<AddTariffMutation.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("addTariff")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          AddTariffMutation.Data.Home {
        var _addTariff: AddTariffMutation.Data.Home.AddTariff? = null

        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _addTariff = AddTariff.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return AddTariffMutation.Data.Home(
          addTariff = _addTariff!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddTariffMutation.Data.Home
      ) {
        writer.name("addTariff")
        AddTariff.obj().toJson(writer, customScalarAdapters, value.addTariff)
      }

      private object AddTariff : Adapter<AddTariffMutation.Data.Home.AddTariff> {
        val RESPONSE_NAMES: List<String> = listOf("isSuccessful", "message")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddTariffMutation.Data.Home.AddTariff {
          var _isSuccessful: Boolean? = null
          var _message: String? = null

          // Fields may arrive in any order. With {"message": "ok", "isSuccessful": true},
          // selectName yields 1 and then 0, filling _message first and _isSuccessful second. The
          // result is AddTariff(isSuccessful = true, message = "ok").
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
              1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return AddTariffMutation.Data.Home.AddTariff(
            isSuccessful = _isSuccessful!!,
            message = _message!!
          )
        }

        /**
         * Writes only the two name-value pairs, always in the same order, isSuccessful first; the
         * surrounding braces come from the obj() wrapper that Home applies.
         */
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: AddTariffMutation.Data.Home.AddTariff
        ) {
          writer.name("isSuccessful")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)

          writer.name("message")
          StringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
      }
    }
  }
}

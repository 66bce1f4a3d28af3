/*
 * Converts the JSON response of the time zone update mutation into UpdateTimeZoneMutation.Data and
 * back through three nested adapters: Data reads "home", Home reads "updateTimezone", and
 * UpdateTimezone reads a Boolean and a String. At each level fromJson fills nullable locals while
 * selectName returns a handled index, then builds the object with !!, so any missing field throws
 * NullPointerException. toJson mirrors the reading chain, writing each name before handing its
 * value to the matching nested or built-in adapter.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateTimeZoneMutation

object UpdateTimeZoneMutation_ResponseAdapter {
  object Data: Adapter<UpdateTimeZoneMutation.Data> {
    /**
     * The branch numbers in fromJson refer to positions in this list, so names and branches must
     * stay aligned.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTimeZoneMutation.Data {
      var _home: UpdateTimeZoneMutation.Data.Home? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent "home" leaves _home null, and the !! turns that into a NullPointerException.
      return UpdateTimeZoneMutation.Data(
        home = _home!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateTimeZoneMutation.Data) {
      writer.name("home")
      Home.obj().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home: Adapter<UpdateTimeZoneMutation.Data.Home> {
      /**
       * The key "updateTimezone" is used both here and in toJson, so reading and writing stay
       * symmetric only while the two spellings match.
       */
      val RESPONSE_NAMES: List<String> = listOf("updateTimezone")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTimeZoneMutation.Data.Home {
        var _updateTimezone: UpdateTimeZoneMutation.Data.Home.UpdateTimezone? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _updateTimezone = UpdateTimezone.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UpdateTimeZoneMutation.Data.Home(
          updateTimezone = _updateTimezone!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateTimeZoneMutation.Data.Home) {
        writer.name("updateTimezone")
        UpdateTimezone.obj().toJson(writer, customScalarAdapters, value.updateTimezone)
      }

      private object UpdateTimezone: Adapter<UpdateTimeZoneMutation.Data.Home.UpdateTimezone> {
        val RESPONSE_NAMES: List<String> = listOf("isSuccessful", "message")

        override fun fromJson(reader: JsonReader, customScalarAdapters:
            CustomScalarAdapters): UpdateTimeZoneMutation.Data.Home.UpdateTimezone {
          var _isSuccessful: Boolean? = null
          var _message: String? = null

          // Fields may arrive in either order, because each is routed by its index in
          // RESPONSE_NAMES rather than by its position in the JSON.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
              1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Example: {"message": "done", "isSuccessful": false} sets index 1, then index 0, and
          // then builds UpdateTimezone(isSuccessful = false, message = "done"); if either field is
          // missing, its !! throws.
          return UpdateTimeZoneMutation.Data.Home.UpdateTimezone(
            isSuccessful = _isSuccessful!!,
            message = _message!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateTimeZoneMutation.Data.Home.UpdateTimezone)
            {
          // Output always puts isSuccessful before message, whatever order the fields had when
          // they were read.
          writer.name("isSuccessful")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)

          writer.name("message")
          StringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
      }
    }
  }
}

/*
 * Converts the JSON response of UpdateAreaMutation to and from its nested data classes, with one
 * adapter per level: Data handles "home", Home handles "updateDeviceArea", and UpdateDeviceArea
 * handles the two scalar fields. Each nested object goes through obj(), so the parent adapter
 * passes the same reader or writer down to the child at that field's value. Every field is
 * required. A missing field leaves its local variable null, and the !! at construction then
 * throws.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateAreaMutation

object UpdateAreaMutation_ResponseAdapter {

  object Data : Adapter<UpdateAreaMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("home")

    /**
     * The loop asks the reader for the next key it knows, so "home" may appear anywhere in the
     * object. A repeated "home" overwrites the earlier value, and any result other than index 0
     * ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAreaMutation.Data {
      var _home: UpdateAreaMutation.Data.Home? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateAreaMutation.Data(
          home = _home!!
      )
    }

    /**
     * Writes the key and then passes the value to the Home adapter, mirroring the read path one
     * level down.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAreaMutation.Data) {
      writer.name("home")
      Home.obj().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<UpdateAreaMutation.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("updateDeviceArea")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAreaMutation.Data.Home {
        var _updateDeviceArea: UpdateAreaMutation.Data.Home.UpdateDeviceArea? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _updateDeviceArea = UpdateDeviceArea.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UpdateAreaMutation.Data.Home(
            updateDeviceArea = _updateDeviceArea!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAreaMutation.Data.Home) {
        writer.name("updateDeviceArea")
        UpdateDeviceArea.obj().toJson(writer, customScalarAdapters, value.updateDeviceArea)
      }

      private object UpdateDeviceArea : Adapter<UpdateAreaMutation.Data.Home.UpdateDeviceArea> {
        val RESPONSE_NAMES: List<String> = listOf("isSuccessful", "message")

        /**
         * Example: {"isSuccessful": true, "message": "ok"} yields isSuccessful = true and message
         * = "ok". If "message" is absent, _message stays null and the !! below throws
         * NullPointerException rather than returning a partial object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAreaMutation.Data.Home.UpdateDeviceArea {
          var _isSuccessful: Boolean? = null
          var _message: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
              1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return UpdateAreaMutation.Data.Home.UpdateDeviceArea(
              isSuccessful = _isSuccessful!!,
              message = _message!!
          )
        }

        /**
         * Fields are written in the order of RESPONSE_NAMES, although fromJson accepts them in any
         * order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAreaMutation.Data.Home.UpdateDeviceArea) {
          writer.name("isSuccessful")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
          writer.name("message")
          StringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
      }
    }
  }
}

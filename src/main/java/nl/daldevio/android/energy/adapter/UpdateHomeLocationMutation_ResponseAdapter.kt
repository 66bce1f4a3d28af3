/*
 * Converts the JSON response of the update-home-location mutation into nested Kotlin objects and
 * back again. Data reads the "home" object through Home, which reads "updateLocation" through
 * UpdateLocation, which reads its two scalar fields. Each fromJson collects fields in a selectName
 * loop and then builds its object, and each toJson writes field names in the same nesting. Fields
 * are written in a fixed order but may be read in any order.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateHomeLocationMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateHomeLocationMutation_ResponseAdapter {

  /**
   * @see [UpdateHomeLocationMutation.Data]
   */
  object Data : Adapter<UpdateHomeLocationMutation.Data> {
    /**
     * Fields arrive in whatever order the server sends them. Each match fills its local variable,
     * and a repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHomeLocationMutation.Data {
      var _home: UpdateHomeLocationMutation.Data.Home? = null
      while (true) {
        // The returned index points into RESPONSE_NAMES, so the list order must match the when
        // branches. Any result other than a listed index ends the loop.
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes "home" required. If the loop ends before it is seen, this throws a
      // NullPointerException instead of returning a partial Data.
      return UpdateHomeLocationMutation.Data(
        home = _home!!
      )
    }

    /**
     * Writes only the field name and value. The enclosing object braces are left to whoever calls
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateHomeLocationMutation.Data) {
      writer.name("home")
      Home.obj().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Index 0 here is the 0 branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "home"
    )

    /**
     * @see [UpdateHomeLocationMutation.Data.Home]
     */
    private object Home : Adapter<UpdateHomeLocationMutation.Data.Home> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHomeLocationMutation.Data.Home {
        var _updateLocation: UpdateHomeLocationMutation.Data.Home.UpdateLocation? = null
        while (true) {
          val __name = reader.selectName(RESPONSE_NAMES)
          when (__name) {
            0 -> _updateLocation = UpdateLocation.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UpdateHomeLocationMutation.Data.Home(
          updateLocation = _updateLocation!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateHomeLocationMutation.Data.Home) {
        writer.name("updateLocation")
        UpdateLocation.obj().toJson(writer, customScalarAdapters, value.updateLocation)
      }

      val RESPONSE_NAMES: List<String> = listOf(
        "updateLocation"
      )

      /**
       * @see [UpdateHomeLocationMutation.Data.Home.UpdateLocation]
       */
      private object UpdateLocation : Adapter<UpdateHomeLocationMutation.Data.Home.UpdateLocation> {
        // Both fields must be present. If either is missing, the !! in the constructor call below
        // throws.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHomeLocationMutation.Data.Home.UpdateLocation {
          var _isSuccessful: Boolean? = null
          var _message: String? = null
          while (true) {
            // Index 0 means "isSuccessful" and index 1 means "message". For example,
            // {"message":"ok","isSuccessful":true} fills _message first and then _isSuccessful.
            val __name = reader.selectName(RESPONSE_NAMES)
            when (__name) {
              0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
              1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return UpdateHomeLocationMutation.Data.Home.UpdateLocation(
            isSuccessful = _isSuccessful!!,
            message = _message!!
          )
        }

        // Always writes "isSuccessful" before "message", whatever order they were read in.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateHomeLocationMutation.Data.Home.UpdateLocation) {
          writer.name("isSuccessful")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
          writer.name("message")
          StringAdapter.toJson(writer, customScalarAdapters, value.message)
        }

        // The order of this list fixes the indexes used by the when branches in fromJson.
        val RESPONSE_NAMES: List<String> = listOf(
          "isSuccessful",
          "message"
        )
      }
    }
  }
}

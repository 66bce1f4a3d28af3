/*
 * Converts the JSON response of the start-month update mutation into UpdateStartMonthMutation.Data
 * and back through three nested adapters: a required home holding a required updateStartMonth
 * result, which carries a message string and an isSuccessful flag. fromJson matches field names
 * level by level and passes each value down, while toJson writes the same fields in a fixed order.
 * Every field at every level is non-null, so a missing or null value anywhere makes parsing fail
 * at a !! rather than returning partial data.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateStartMonthMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateStartMonthMutation_ResponseAdapter {
  object Data : Adapter<UpdateStartMonthMutation.Data> {
    /**
     * Only "home" is recognized at the top level; selectName's index 0 selects it.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStartMonthMutation.Data {
      // If home never arrives, the !! in the return throws.
      var _home: UpdateStartMonthMutation.Data.Home? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateStartMonthMutation.Data(
        home = _home!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        UpdateStartMonthMutation.Data) {
      writer.name("home")
      Home.obj().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<UpdateStartMonthMutation.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("updateStartMonth")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateStartMonthMutation.Data.Home {
        var _updateStartMonth: UpdateStartMonthMutation.Data.Home.UpdateStartMonth? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The result object is read without nullable(), so the mutation's outcome must always
            // be present.
            0 -> _updateStartMonth =
                UpdateStartMonth.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UpdateStartMonthMutation.Data.Home(
          updateStartMonth = _updateStartMonth!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
          UpdateStartMonthMutation.Data.Home) {
        writer.name("updateStartMonth")
        UpdateStartMonth.obj().toJson(writer, customScalarAdapters, value.updateStartMonth)
      }

      private object UpdateStartMonth : Adapter<UpdateStartMonthMutation.Data.Home.UpdateStartMonth>
          {
        /**
         * Two names, so selectName can return 0 for message or 1 for isSuccessful; matching is by
         * name, not position in the JSON. For example, {"isSuccessful":true,"message":"ok"} yields
         * 1, then 0, and builds the same object as the reverse order.
         */
        val RESPONSE_NAMES: List<String> = listOf("message", "isSuccessful")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateStartMonthMutation.Data.Home.UpdateStartMonth {
          var _message: String? = null
          var _isSuccessful: Boolean? = null
          // Both variables are filled in whatever order the fields arrive; the loop stops on the
          // first result that is neither 0 nor 1.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Both fields are mandatory, so a reply carrying only a message, with no isSuccessful,
          // throws here instead of defaulting the flag.
          return UpdateStartMonthMutation.Data.Home.UpdateStartMonth(
            message = _message!!,
            isSuccessful = _isSuccessful!!
          )
        }

        /**
         * Always writes message before isSuccessful; fromJson does not depend on that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
            UpdateStartMonthMutation.Data.Home.UpdateStartMonth) {
          writer.name("message")
          StringAdapter.toJson(writer, customScalarAdapters, value.message)
          writer.name("isSuccessful")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
        }
      }
    }
  }
}

/*
 * Converts the response of the solar inverter deletion mutation between JSON and
 * DeleteSolarInverterMutation.Data, nesting deleteSolarInverter, then home, then an integer id.
 * Each level reads its single known field in a loop, hands nested objects to the inner adapter
 * through obj(), and builds its value only after the loop, requiring the field through !!. Writing
 * follows the same path and emits one name and value per level.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import nl.daldevio.android.energy.DeleteSolarInverterMutation

object DeleteSolarInverterMutation_ResponseAdapter {
  object Data : Adapter<DeleteSolarInverterMutation.Data> {
    /**
     * The list has a single name, so only selectName index 0 has a branch and any other result
     * ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("deleteSolarInverter")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteSolarInverterMutation.Data {
      var _deleteSolarInverter: DeleteSolarInverterMutation.Data.DeleteSolarInverter? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The inner adapter consumes the whole deleteSolarInverter object before the loop asks
          // for the next name.
          0 -> _deleteSolarInverter = DeleteSolarInverter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws a NullPointerException through !! when deleteSolarInverter was absent from the
      // response.
      return DeleteSolarInverterMutation.Data(
        deleteSolarInverter = _deleteSolarInverter!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteSolarInverterMutation.Data,
    ) {
      writer.name("deleteSolarInverter")
      DeleteSolarInverter.obj().toJson(writer, customScalarAdapters,
          value.deleteSolarInverter)
    }

    private object DeleteSolarInverter : Adapter<DeleteSolarInverterMutation.Data.DeleteSolarInverter> {
      val RESPONSE_NAMES: List<String> = listOf("home")

      @Throws(IOException::class)
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          DeleteSolarInverterMutation.Data.DeleteSolarInverter {
        var _home: DeleteSolarInverterMutation.Data.DeleteSolarInverter.Home? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return DeleteSolarInverterMutation.Data.DeleteSolarInverter(
          home = _home!!
        )
      }

      @Throws(IOException::class)
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeleteSolarInverterMutation.Data.DeleteSolarInverter,
      ) {
        writer.name("home")
        Home.obj().toJson(writer, customScalarAdapters, value.home)
      }

      private object Home : Adapter<DeleteSolarInverterMutation.Data.DeleteSolarInverter.Home> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DeleteSolarInverterMutation.Data.DeleteSolarInverter.Home {
          // Kept as a nullable Int so that "never read" is distinct from a real id of 0. An id of
          // 0 passes the !! check.
          var _id: Int? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return DeleteSolarInverterMutation.Data.DeleteSolarInverter.Home(
            id = _id!!
          )
        }

        @Throws(IOException::class)
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: DeleteSolarInverterMutation.Data.DeleteSolarInverter.Home,
        ) {
          // Writes the id through IntAdapter as a JSON number with no surrounding object; the
          // obj() wrapper in the caller adds the braces.
          writer.name("id")
          IntAdapter.toJson(writer, customScalarAdapters, value.id)
        }
      }
    }
  }
}

/*
 * Reads and writes the HomesQuery response: a homes list in which each home has a required Int id
 * and a nullable name. Data parses the homes key and passes the array to Home via obj().list(),
 * which handles the array and each element's braces. Each level gathers fields into nullable
 * locals and then builds the result, failing when a required field never arrived.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.HomesQuery

object HomesQuery_ResponseAdapter {
  object Data : Adapter<HomesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("homes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomesQuery.Data {
      var _homes: List<HomesQuery.Data.Home>? = null

      // Any selectName result other than a listed index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _homes = Home.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // !! throws NullPointerException if the response had no homes key. For example,
      // {"homes":[{"id":3,"name":null}]} yields one Home(3, null).
      return HomesQuery.Data(
        homes = _homes!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomesQuery.Data) {
      writer.name("homes")
      Home.obj().list().toJson(writer, customScalarAdapters, value.homes)
    }

    private object Home : Adapter<HomesQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("id", "name")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomesQuery.Data.Home {
        var _id: Int? = null
        var _name: String? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
            1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // id has no default, so a home object without id fails here with NullPointerException.
        return HomesQuery.Data.Home(
          id = _id!!,
          name = _name
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomesQuery.Data.Home) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      }
    }
  }
}

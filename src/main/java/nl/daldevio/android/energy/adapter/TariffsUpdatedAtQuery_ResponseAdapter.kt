/*
 * Converts the tariffs-updated-at query's JSON to and from TariffsUpdatedAtQuery.Data: Data reads
 * an optional home object, and Home reads one optional tariffsUpdatedAt timestamp through
 * dateTimeAdapter. Both levels loop over selectName with their RESPONSE_NAMES, stop at the first
 * result other than index 0, and build their value from whatever was found. Nothing here is
 * required, so a missing home or timestamp simply yields null rather than failing.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.TariffsUpdatedAtQuery
import nl.daldevio.android.energy.io.graphql.adapters.dateTimeAdapter
import org.joda.time.DateTime

object TariffsUpdatedAtQuery_ResponseAdapter {
  object Data : Adapter<TariffsUpdatedAtQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TariffsUpdatedAtQuery.Data {
      var _home: TariffsUpdatedAtQuery.Data.Home? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = Home.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TariffsUpdatedAtQuery.Data(
        home = _home
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TariffsUpdatedAtQuery.Data
    ) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters,
          value.home)
    }

    val RESPONSE_NAMES: List<String> = listOf("home")

    private object Home : Adapter<TariffsUpdatedAtQuery.Data.Home> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          TariffsUpdatedAtQuery.Data.Home {
        var _tariffsUpdatedAt: DateTime? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() turns a JSON null into a null DateTime without handing it to
            // dateTimeAdapter, which only sees present values.
            0 -> _tariffsUpdatedAt = dateTimeAdapter.nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        return TariffsUpdatedAtQuery.Data.Home(
          tariffsUpdatedAt = _tariffsUpdatedAt
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TariffsUpdatedAtQuery.Data.Home
      ) {
        writer.name("tariffsUpdatedAt")
        // When writing, a null timestamp is emitted as JSON null under the key, so the key is
        // always present in the output.
        dateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
            value.tariffsUpdatedAt)
      }

      val RESPONSE_NAMES: List<String> = listOf("tariffsUpdatedAt")
    }
  }
}

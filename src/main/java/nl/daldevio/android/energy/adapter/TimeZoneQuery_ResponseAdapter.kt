/*
 * Converts the time zone query's JSON response into TimeZoneQuery.Data and back. Data reads an
 * optional home object, and Home reads a required timezone and an optional name with a selectName
 * loop, then writes them back in the same key order.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.TimeZoneQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantNullableReturnType"
)
object TimeZoneQuery_ResponseAdapter {
  object Data : Adapter<TimeZoneQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeZoneQuery.Data {
      var home: TimeZoneQuery.Data.Home? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null home into null, and a missing home key also leaves it
          // null.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return TimeZoneQuery.Data(
        home = home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeZoneQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
    private object Home : Adapter<TimeZoneQuery.Data.Home> {
      /**
       * timezone is at index 0 and name at index 1, matching the branches in fromJson below.
       */
      val RESPONSE_NAMES: List<String> = listOf("timezone", "name")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeZoneQuery.Data.Home {
        var timezone: String? = null
        var name: String? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> timezone = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // A response without timezone throws on !!, while a missing or null name stays null.
        return TimeZoneQuery.Data.Home(
          timezone = timezone!!,
          name = name
        )
      }

      /**
       * Writes timezone before name, the same order as RESPONSE_NAMES.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeZoneQuery.Data.Home) {
        writer.name("timezone")
        StringAdapter.toJson(writer, customScalarAdapters, value.timezone)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      }
    }
  }
}

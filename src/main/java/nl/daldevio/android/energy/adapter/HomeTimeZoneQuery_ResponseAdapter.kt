/*
 * Maps the HomeTimeZoneQuery response between JSON and its Data classes. Data reads an optional
 * home object, and Home reads the single required timezone string. Each uses a selectName loop
 * that stops when the reader returns an index the when does not list.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.HomeTimeZoneQuery

object HomeTimeZoneQuery_ResponseAdapter {

  object Data : Adapter<HomeTimeZoneQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeTimeZoneQuery.Data {
      var _home: HomeTimeZoneQuery.Data.Home? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing home gives Data(home = null), and Home.fromJson is then not run.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HomeTimeZoneQuery.Data(
        home = _home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeTimeZoneQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    val RESPONSE_NAMES: List<String> = listOf("home")

    private object Home : Adapter<HomeTimeZoneQuery.Data.Home> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeTimeZoneQuery.Data.Home {
        var _timezone: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _timezone = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // timezone is asserted with !!, so a home object without it throws a NullPointerException
        // instead of returning a home with no time zone.
        return HomeTimeZoneQuery.Data.Home(
          timezone = _timezone!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeTimeZoneQuery.Data.Home) {
        writer.name("timezone")
        StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
      }

      val RESPONSE_NAMES: List<String> = listOf("timezone")
    }
  }
}

/*
 * Reads and writes HomeCountryQuery's response, which holds an optional home with a required
 * country string. Data.fromJson reaches the private Home adapter through obj().nullable(). Both
 * levels pick fields by their index in RESPONSE_NAMES and stop at the first result that is not a
 * listed index.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.HomeCountryQuery

object HomeCountryQuery_ResponseAdapter {
  object Data : Adapter<HomeCountryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("home")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeCountryQuery.Data {
      var home: HomeCountryQuery.Data.Home? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A missing "home" key or a JSON null leaves home null, so Data(home = null) is
          // returned.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeCountryQuery.Data(
        home = home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeCountryQuery.Data) {
      writer.name("home")
      // "home" is always written, and a null home is written as a JSON null.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<HomeCountryQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("country")
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeCountryQuery.Data.Home {
        var country: String? = null
        loop@ while (true) {
          when(reader.selectName(RESPONSE_NAMES)) {
            0 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // If "country" never appeared, country is still null and the !! throws
        // NullPointerException.
        return HomeCountryQuery.Data.Home(
          country = country!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeCountryQuery.Data.Home) {
        writer.name("country")
        StringAdapter.toJson(writer, customScalarAdapters, value.country)
      }
    }
  }
}

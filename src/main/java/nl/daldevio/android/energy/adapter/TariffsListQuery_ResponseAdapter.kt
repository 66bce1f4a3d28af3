/*
 * Converts the tariffs-list query's JSON to and from TariffsListQuery.Data, with one nested
 * adapter per object level: Data reads an optional home, Home reads startMonth and
 * extendedTariffs, ExtendedTariffs reads the array all, and All reads one tariff entry. At every
 * level fromJson matches field names with selectName against that level's RESPONSE_NAMES, so JSON
 * keys may arrive in any order, and the matched index picks the adapter for the value. The obj(),
 * list() and nullable() wrappers handle the object braces, arrays and JSON null, so each nested
 * adapter only deals with the fields inside. toJson writes the same fields back in the fixed list
 * order.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.TariffsListQuery
import nl.daldevio.android.energy.io.graphql.adapters.DateAdapter
import nl.daldevio.android.energy.type.TariffCategory
import nl.daldevio.android.energy.type.adapter.TariffCategory_ResponseAdapter
import org.joda.time.DateTime

object TariffsListQuery_ResponseAdapter {
  object Data : Adapter<TariffsListQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TariffsListQuery.Data {
      // Stays null when the key is absent or the value is JSON null, and Data accepts both cases,
      // unlike the required fields of the levels below.
      var _home: TariffsListQuery.Data.Home? = null

      while (true) {
        // The returned index is a position in RESPONSE_NAMES, so reordering that list without
        // reordering the branches would hand values to the wrong adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = Home.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TariffsListQuery.Data(
        home = _home
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TariffsListQuery.Data
    ) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters,
          value.home)
    }

    val RESPONSE_NAMES: List<String> = listOf("home")

    private object Home : Adapter<TariffsListQuery.Data.Home> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          TariffsListQuery.Data.Home {
        var _startMonth: Int? = null
        var _extendedTariffs: TariffsListQuery.Data.Home.ExtendedTariffs? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _startMonth = IntAdapter.fromJson(reader, customScalarAdapters)
            1 -> _extendedTariffs = ExtendedTariffs.obj().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        // The !! checks turn a missing startMonth or extendedTariffs into a NullPointerException,
        // so a home object that lacks either one fails the whole parse instead of producing a
        // partial Home.
        return TariffsListQuery.Data.Home(
          startMonth = _startMonth!!,
          extendedTariffs = _extendedTariffs!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TariffsListQuery.Data.Home
      ) {
        writer.name("startMonth")
        IntAdapter.toJson(writer, customScalarAdapters, value.startMonth)

        writer.name("extendedTariffs")
        ExtendedTariffs.obj().toJson(writer, customScalarAdapters,
            value.extendedTariffs)
      }

      val RESPONSE_NAMES: List<String> = listOf("startMonth", "extendedTariffs")

      private object ExtendedTariffs : Adapter<TariffsListQuery.Data.Home.ExtendedTariffs> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            TariffsListQuery.Data.Home.ExtendedTariffs {
          var _all: List<TariffsListQuery.Data.Home.ExtendedTariffs.All>? = null

          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // list() reads the JSON array and applies the obj() adapter to each element, so an
              // empty array gives an empty list, which still passes the !! check below.
              0 -> _all = All.obj().list().fromJson(reader,
                  customScalarAdapters)
              else -> break@loop
            }
          }
          return TariffsListQuery.Data.Home.ExtendedTariffs(
            all = _all!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: TariffsListQuery.Data.Home.ExtendedTariffs
        ) {
          writer.name("all")
          All.obj().list().toJson(writer, customScalarAdapters, value.all)
        }

        val RESPONSE_NAMES: List<String> = listOf("all")

        private object All : Adapter<TariffsListQuery.Data.Home.ExtendedTariffs.All> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              TariffsListQuery.Data.Home.ExtendedTariffs.All {
            var _tariffIdentifier: String? = null
            var _category: TariffCategory? = null
            var _name: String? = null
            var _startDate: DateTime? = null

            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _tariffIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _category = TariffCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
                // name is the only optional field of a tariff entry and stays null when it is
                // absent or null. tariffIdentifier, category and startDate are enforced by the !!
                // checks when the entry is built.
                2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _startDate = DateAdapter().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            return TariffsListQuery.Data.Home.ExtendedTariffs.All(
              tariffIdentifier = _tariffIdentifier!!,
              category = _category!!,
              name = _name,
              startDate = _startDate!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: TariffsListQuery.Data.Home.ExtendedTariffs.All
          ) {
            // Fields are written in the same order as RESPONSE_NAMES, so output read back by
            // fromJson goes through the same branches.
            writer.name("tariffIdentifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.tariffIdentifier)

            writer.name("category")
            TariffCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)

            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("startDate")
            DateAdapter().toJson(writer, customScalarAdapters, value.startDate)
          }

          val RESPONSE_NAMES: List<String> = listOf("tariffIdentifier", "category", "name", "startDate")
        }
      }
    }
  }
}

/*
 * Converts the JSON response of HomeDisplayListQuery into its Data classes and back, with one
 * adapter per level. Data reads the optional home object, Home reads the required displays array,
 * and Display reads the four fields of each entry. Every fromJson runs a selectName loop over that
 * level's RESPONSE_NAMES, keeps each matched value in a local variable and builds the result once
 * the loop stops. Every toJson writes the same names in the same order.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.HomeDisplayListQuery
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter

object HomeDisplayListQuery_ResponseAdapter {

  /**
   * Data opens no object itself, so the reader must already be inside the response object when
   * fromJson is called.
   */
  object Data : Adapter<HomeDisplayListQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeDisplayListQuery.Data {
      var _home: HomeDisplayListQuery.Data.Home? = null
      while (true) {
        // selectName returns the position of the next field name in RESPONSE_NAMES, and any result
        // the when does not list ends the loop. If a field appears twice, the last value read is
        // kept.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Home.fromJson, and nullable()
          // turns a JSON null into a null home.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HomeDisplayListQuery.Data(
        home = _home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeDisplayListQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * These indices must match the when branches in fromJson, and moving an entry would store a
     * value in the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    private object Home : Adapter<HomeDisplayListQuery.Data.Home> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeDisplayListQuery.Data.Home {
        var _displays: List<HomeDisplayListQuery.Data.Home.Display>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _displays = Display.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // displays has no nullable() and is asserted with !!, so a home without a displays key
        // throws a NullPointerException. An empty array gives an empty list.
        return HomeDisplayListQuery.Data.Home(
          displays = _displays!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeDisplayListQuery.Data.Home) {
        writer.name("displays")
        Display.obj().list().toJson(writer, customScalarAdapters, value.displays)
      }

      val RESPONSE_NAMES: List<String> = listOf("displays")

      private object Display : Adapter<HomeDisplayListQuery.Data.Home.Display> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeDisplayListQuery.Data.Home.Display {
          var _model: String? = null
          var _name: String? = null
          var _onlineState: DeviceOnlineState? = null
          var _identifier: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              3 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // model and onlineState may be null, but name and identifier are asserted, so a display
          // missing either key fails the whole parse. For example,
          // {"name":"Hall","identifier":"d1"} gives model = null and onlineState = null.
          return HomeDisplayListQuery.Data.Home.Display(
            model = _model,
            name = _name!!,
            onlineState = _onlineState,
            identifier = _identifier!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeDisplayListQuery.Data.Home.Display) {
          writer.name("model")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("onlineState")
          DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }

        val RESPONSE_NAMES: List<String> = listOf("model", "name", "onlineState", "identifier")
      }
    }
  }
}

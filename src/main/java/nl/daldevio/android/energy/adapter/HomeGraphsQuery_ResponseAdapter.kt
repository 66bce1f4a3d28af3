/*
 * Reads and writes the HomeGraphsQuery response through three nested adapters. Data takes the
 * optional home, Home takes the required graphs array, and Graph takes seven fields per entry,
 * including __typename. Each fromJson fills local variables from a selectName loop over its
 * RESPONSE_NAMES and then builds the object. Each toJson writes the same fields in list order, so
 * its output can be read back by fromJson.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.HomeGraphsQuery
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter

object HomeGraphsQuery_ResponseAdapter {

  object Data : Adapter<HomeGraphsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeGraphsQuery.Data {
      var _home: HomeGraphsQuery.Data.Home? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null home gives Data(home = null) rather than an error.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HomeGraphsQuery.Data(
        home = _home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeGraphsQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    val RESPONSE_NAMES: List<String> = listOf("home")

    private object Home : Adapter<HomeGraphsQuery.Data.Home> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeGraphsQuery.Data.Home {
        var _graphs: List<HomeGraphsQuery.Data.Home.Graph>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Through obj(), Graph reads each array element as its own object, and the list keeps
            // the order of the array.
            0 -> _graphs = Graph.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // graphs is required, so a home object without that key throws a NullPointerException at
        // the !!.
        return HomeGraphsQuery.Data.Home(
          graphs = _graphs!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeGraphsQuery.Data.Home) {
        writer.name("graphs")
        Graph.obj().list().toJson(writer, customScalarAdapters, value.graphs)
      }

      val RESPONSE_NAMES: List<String> = listOf("graphs")

      private object Graph : Adapter<HomeGraphsQuery.Data.Home.Graph> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeGraphsQuery.Data.Home.Graph {
          var __typename: String? = null
          var _identifier: String? = null
          var _name: String? = null
          var _type: GraphType? = null
          var _icon: Icon? = null
          var _isEnabled: Boolean? = null
          var _requiresEnergyPlus: Boolean? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // type and icon go through their enum adapters without nullable(), unlike
              // onlineState in the display query, and are asserted below, so the response must
              // carry a value for each.
              3 -> _type = GraphType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              4 -> _icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
              5 -> _isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              6 -> _requiresEnergyPlus = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Only name may be null. The other six fields are asserted, so if even one entry lacks
          // requiresEnergyPlus, a NullPointerException is thrown and the whole graphs list fails.
          return HomeGraphsQuery.Data.Home.Graph(
            __typename = __typename!!,
            identifier = _identifier!!,
            name = _name,
            type = _type!!,
            icon = _icon!!,
            isEnabled = _isEnabled!!,
            requiresEnergyPlus = _requiresEnergyPlus!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeGraphsQuery.Data.Home.Graph) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("type")
          GraphType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

          writer.name("icon")
          Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)

          writer.name("isEnabled")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

          writer.name("requiresEnergyPlus")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.requiresEnergyPlus)
        }

        // Positions 0 to 6 map to the branches in fromJson. Adding a field means adding a
        // variable, a branch at the matching index and a write in toJson.
        val RESPONSE_NAMES: List<String> = listOf("__typename", "identifier", "name", "type", "icon", "isEnabled", "requiresEnergyPlus")
      }
    }
  }
}

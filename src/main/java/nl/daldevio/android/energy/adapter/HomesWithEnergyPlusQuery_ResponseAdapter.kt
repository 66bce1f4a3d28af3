/*
 * Converts the HomesWithEnergyPlusQuery response, a required list of homes each with an integer id
 * and a hasEnergyPlus flag, to and from JSON. Data reads the homes array through the Home adapter
 * wrapped in obj() and list(). Home reads its two fields with a selectName loop over
 * RESPONSE_NAMES.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.HomesWithEnergyPlusQuery

object HomesWithEnergyPlusQuery_ResponseAdapter {

  object Data : Adapter<HomesWithEnergyPlusQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomesWithEnergyPlusQuery.Data {
      var _homes: List<HomesWithEnergyPlusQuery.Data.Home>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike home in the other queries, homes has no nullable() and is asserted below, so a
          // missing homes key throws a NullPointerException. An empty array [] gives an empty
          // list.
          0 -> _homes = Home.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HomesWithEnergyPlusQuery.Data(
        homes = _homes!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomesWithEnergyPlusQuery.Data) {
      writer.name("homes")
      Home.obj().list().toJson(writer, customScalarAdapters, value.homes)
    }

    val RESPONSE_NAMES: List<String> = listOf("homes")

    private object Home : Adapter<HomesWithEnergyPlusQuery.Data.Home> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomesWithEnergyPlusQuery.Data.Home {
        var _id: Int? = null
        var _hasEnergyPlus: Boolean? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
            1 -> _hasEnergyPlus = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Both fields are required. {"id":3} alone fails on hasEnergyPlus, while
        // {"id":3,"hasEnergyPlus":false} gives Home(id = 3, hasEnergyPlus = false).
        return HomesWithEnergyPlusQuery.Data.Home(
          id = _id!!,
          hasEnergyPlus = _hasEnergyPlus!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomesWithEnergyPlusQuery.Data.Home) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("hasEnergyPlus")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasEnergyPlus)
      }

      // Index 0 feeds id and index 1 feeds hasEnergyPlus in fromJson, so this order must stay in
      // step with the when branches.
      val RESPONSE_NAMES: List<String> = listOf("id", "hasEnergyPlus")
    }
  }
}

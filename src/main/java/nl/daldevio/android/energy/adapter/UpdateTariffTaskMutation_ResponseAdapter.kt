/*
 * Reads and writes the response of the tariff task mutation as UpdateTariffTaskMutation.Data, a
 * three-level chain that ends in one string identifier. Data delegates to UpdateTariffTask, which
 * delegates to TariffTask, and each level stores matched fields in locals until selectName stops
 * returning a listed index. The top field is wrapped in nullable(), so a null "updateTariffTask"
 * gives a Data whose field is null instead of an error. A missing "tariffTask" or "identifier"
 * still fails on !!. Writing follows the same chain, with one field per level.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateTariffTaskMutation

object UpdateTariffTaskMutation_ResponseAdapter {
  object Data: Adapter<UpdateTariffTaskMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateTariffTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTariffTaskMutation.Data {
      var _updateTariffTask: UpdateTariffTaskMutation.Data.UpdateTariffTask? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null here into a null _updateTariffTask, and obj() reads the
          // nested object in the non-null case.
          0 -> _updateTariffTask = UpdateTariffTask.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so an absent "updateTariffTask" leaves the local null and produces
      // the same Data as an explicit JSON null.
      return UpdateTariffTaskMutation.Data(
        updateTariffTask = _updateTariffTask
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateTariffTaskMutation.Data) {
      writer.name("updateTariffTask")
      // The nullable() wrapper also applies when writing, so a null updateTariffTask is written as
      // a JSON null under this name.
      UpdateTariffTask.obj().nullable().toJson(writer, customScalarAdapters, value.updateTariffTask)
    }

    private object UpdateTariffTask: Adapter<UpdateTariffTaskMutation.Data.UpdateTariffTask> {
      val RESPONSE_NAMES: List<String> = listOf("tariffTask")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateTariffTaskMutation.Data.UpdateTariffTask {
        var _tariffTask: UpdateTariffTaskMutation.Data.UpdateTariffTask.TariffTask? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _tariffTask = TariffTask.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Unlike the level above, tariffTask is required, and a response without it throws
        // NullPointerException here.
        return UpdateTariffTaskMutation.Data.UpdateTariffTask(
          tariffTask = _tariffTask!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateTariffTaskMutation.Data.UpdateTariffTask)
          {
        writer.name("tariffTask")
        TariffTask.obj().toJson(writer, customScalarAdapters, value.tariffTask)
      }

      private object TariffTask: Adapter<UpdateTariffTaskMutation.Data.UpdateTariffTask.TariffTask> {
        val RESPONSE_NAMES: List<String> = listOf("identifier")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateTariffTaskMutation.Data.UpdateTariffTask.TariffTask {
          var _identifier: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // For {"identifier": "abc"} the loop assigns "abc" at index 0 and then exits; without
          // that field the !! throws NullPointerException.
          return UpdateTariffTaskMutation.Data.UpdateTariffTask.TariffTask(
            identifier = _identifier!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateTariffTaskMutation.Data.UpdateTariffTask.TariffTask)
            {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }
      }
    }
  }
}

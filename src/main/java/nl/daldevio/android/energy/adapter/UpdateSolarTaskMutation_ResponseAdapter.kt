/*
 * Converts the JSON response of the solar-task update mutation into UpdateSolarTaskMutation.Data
 * and back, with one adapter object per nesting level: an optional updateSolarTask holding a
 * required solarTask holding a required identifier string. Each fromJson matches field names
 * through selectName against its own RESPONSE_NAMES and hands the matched value to the adapter one
 * level down. Each toJson walks the same chain, writing the name and then the value. The obj()
 * wrapper around each nested adapter handles the surrounding JSON object, so these methods only
 * deal with the fields inside it.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateSolarTaskMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateSolarTaskMutation_ResponseAdapter {
  object Data : Adapter<UpdateSolarTaskMutation.Data> {
    /**
     * selectName returns a position in this list, so branch 0 in the when below means
     * "updateSolarTask"; reordering the list means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateSolarTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSolarTaskMutation.Data {
      // Stays null when the field is absent or null, and that null is passed on unchanged because
      // this level is wrapped in nullable().
      var _updateSolarTask: UpdateSolarTaskMutation.Data.UpdateSolarTask? = null
      // Runs until selectName gives anything but 0; if the name occurs twice, the later value
      // overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateSolarTask =
              UpdateSolarTask.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateSolarTaskMutation.Data(
        updateSolarTask = _updateSolarTask
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        UpdateSolarTaskMutation.Data) {
      writer.name("updateSolarTask")
      UpdateSolarTask.obj().nullable().toJson(writer, customScalarAdapters, value.updateSolarTask)
    }

    private object UpdateSolarTask : Adapter<UpdateSolarTaskMutation.Data.UpdateSolarTask> {
      val RESPONSE_NAMES: List<String> = listOf("solarTask")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateSolarTaskMutation.Data.UpdateSolarTask {
        // Unlike the level above, solarTask is required: if it never appears, the !! below throws
        // and the whole response fails to parse.
        var _solarTask: UpdateSolarTaskMutation.Data.UpdateSolarTask.SolarTask? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Read without nullable(), which matches the non-null solarTask the constructor below
            // takes.
            0 -> _solarTask = SolarTask.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UpdateSolarTaskMutation.Data.UpdateSolarTask(
          solarTask = _solarTask!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
          UpdateSolarTaskMutation.Data.UpdateSolarTask) {
        writer.name("solarTask")
        SolarTask.obj().toJson(writer, customScalarAdapters, value.solarTask)
      }

      private object SolarTask : Adapter<UpdateSolarTaskMutation.Data.UpdateSolarTask.SolarTask> {
        val RESPONSE_NAMES: List<String> = listOf("identifier")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateSolarTaskMutation.Data.UpdateSolarTask.SolarTask {
          var _identifier: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // identifier is required as well, so a response lacking it throws at the !! rather than
          // producing a task without an identifier.
          return UpdateSolarTaskMutation.Data.UpdateSolarTask.SolarTask(
            identifier = _identifier!!
          )
        }

        /**
         * Mirrors fromJson, which reads exactly the one field written here.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
            UpdateSolarTaskMutation.Data.UpdateSolarTask.SolarTask) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }
      }
    }
  }
}

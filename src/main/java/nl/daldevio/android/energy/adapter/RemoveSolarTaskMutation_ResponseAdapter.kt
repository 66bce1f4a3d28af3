/*
 * Maps the JSON response of RemoveSolarTaskMutation onto RemoveSolarTaskMutation.Data and back.
 * Parsing goes from outer to inner: Data reads an optional removeSolarTask, RemoveSolarTask reads
 * a mandatory solarTask, and SolarTask reads a mandatory identifier string. Serialisation writes
 * these names back in the same order. A response of {"removeSolarTask":null} gives
 * Data(removeSolarTask = null); a present removeSolarTask that lacks solarTask or identifier fails
 * with a NullPointerException.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.RemoveSolarTaskMutation

object RemoveSolarTaskMutation_ResponseAdapter {

  object Data : Adapter<RemoveSolarTaskMutation.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveSolarTaskMutation.Data {
      var _removeSolarTask: RemoveSolarTaskMutation.Data.RemoveSolarTask? = null
      // The loop collects fields until selectName reports no further match for RESPONSE_NAMES.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() passes a JSON null straight through as null. Otherwise obj() opens the
          // inner object and delegates to the RemoveSolarTask adapter.
          0 -> _removeSolarTask = RemoveSolarTaskMutation_ResponseAdapter.Data.RemoveSolarTask.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveSolarTaskMutation.Data(
        removeSolarTask = _removeSolarTask
      )
    }

    /**
     * Writes only the field name and value, so the caller must open and close the top-level object
     * around this call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveSolarTaskMutation.Data) {
      writer.name("removeSolarTask")
      RemoveSolarTaskMutation_ResponseAdapter.Data.RemoveSolarTask.obj().nullable().toJson(writer, customScalarAdapters, value.removeSolarTask)
    }

    val RESPONSE_NAMES = listOf("removeSolarTask")

    private object RemoveSolarTask : Adapter<RemoveSolarTaskMutation.Data.RemoveSolarTask> {

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveSolarTaskMutation.Data.RemoveSolarTask {
        var _solarTask: RemoveSolarTaskMutation.Data.RemoveSolarTask.SolarTask? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // SolarTask is read without nullable(), so its value must be a JSON object.
            0 -> _solarTask = RemoveSolarTaskMutation_ResponseAdapter.Data.RemoveSolarTask.SolarTask.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The !! throws if solarTask never appeared inside removeSolarTask.
        return RemoveSolarTaskMutation.Data.RemoveSolarTask(
          solarTask = _solarTask!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveSolarTaskMutation.Data.RemoveSolarTask) {
        writer.name("solarTask")
        RemoveSolarTaskMutation_ResponseAdapter.Data.RemoveSolarTask.SolarTask.obj().toJson(writer, customScalarAdapters, value.solarTask)
      }

      val RESPONSE_NAMES = listOf("solarTask")

      private object SolarTask : Adapter<RemoveSolarTaskMutation.Data.RemoveSolarTask.SolarTask> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveSolarTaskMutation.Data.RemoveSolarTask.SolarTask {
          var _identifier: String? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // identifier is required, so the !! throws when it is absent.
          return RemoveSolarTaskMutation.Data.RemoveSolarTask.SolarTask(
            identifier = _identifier!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveSolarTaskMutation.Data.RemoveSolarTask.SolarTask) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }

        // Inside SolarTask, this list is the one selectName sees, because it shadows the
        // RESPONSE_NAMES of the outer levels.
        val RESPONSE_NAMES = listOf("identifier")
      }
    }
  }
}
